/*
 * Bundles an app's Context with one MeasurementUtils and one Logger, made with the instance, so
 * all callers of one app share the same pair.
 */
package j8;

import android.content.Context;
import android.util.Log;

/** The measurement app's context, its utilities and its logger. */
public final class MeasurementApp {
    public final Context context;
    /**
     * Created during field initialization, which runs before the constructor body assigns context.
     */
    private final MeasurementUtils utils = new MeasurementUtils(this);
    private final Logger logger = new Logger();

    public MeasurementApp(Context context) {
        this.context = context;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        public final Level warning = new Level(Log.WARN);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            // Every level logs under the tag "FA" at the priority it was built with; warning uses
            // Log.WARN.
            Log.println(priority, "FA", message);
        }
    }
}
