/*
 * Declares twelve logging signatures with no default bodies, so each implementation must supply
 * every one.
 */
package logport;

/** Logging calls of a named logger, as LogBuffer records them. */
public interface LogPort {
    void debug(String message);

    /**
     * Only error and warn take a Throwable alongside the message text.
     */
    void error(String message, Throwable error);

    String getTag();

    void info(String message);

    void logFormat(String format, Object... arguments);

    void navigateTo(Object... formatArgs);

    void notice(String format, Object argument);

    void popBackStack(Object destinationId, Object popDestination);

    void trace(Object destination);

    void uncaughtException(Object context, Object error);

    void verbose(String text);

    void warn(String message, Throwable error);
}
