package visionlogging;

/** Holds the registry of vision loggers, made on first use. */
public final class LoggerProvider {
    public static LoggerRegistry registry;

    private LoggerProvider() {
    }
}
