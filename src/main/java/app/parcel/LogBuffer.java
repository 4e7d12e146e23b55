/*
 * Collects log calls into a Queue of LogEntry objects by implementing LogPort. Every logging
 * method ends in enqueue, which builds an entry tied to the stored LogSource and attaches the
 * given argument array. logWithArgs and logWithThrowable first decide whether a trailing Throwable
 * is left out of the arguments. A LogSource in logger and a Queue in queue must be set before any
 * logging call, because enqueue casts both.
 */
package app.parcel;

import java.util.Queue;

import org.slf4j.helpers.MessageFormatter;
import logentry.LogEntry;
import logport.LogPort;
import logsource.LogSource;

public final class LogBuffer implements LogPort {
    /**
     * The fields are typed Object, so the three-argument constructor accepts anything. enqueue
     * casts logger to LogSource and queue to Queue, and getTag casts tag to String, so wrong types
     * only fail at those calls.
     */
    public Object tag;
    public Object logger;
    public Object queue;

    public LogBuffer() {
    }

    public LogBuffer(LogSource logSource, Queue queue) {
        this.logger = logSource;
        // The tag is read from the source once here, so a later reassignment of logSource.tag is
        // not seen by getTag.
        this.tag = logSource.tag;
        this.queue = queue;
    }

    public LogBuffer(Object obj, Object obj2, Object obj3) {
        this.tag = obj;
        this.logger = obj2;
        this.queue = obj3;
    }

    public final void enqueue(Object[] objArr) {
        LogEntry logEntry = new LogEntry();
        System.currentTimeMillis();
        logEntry.source = (LogSource) this.logger;
        Thread.currentThread().getName();
        // The array is stored as given, without a copy, and can be null, which several
        // single-string methods below pass.
        logEntry.args = objArr;
        ((Queue) this.queue).add(logEntry);
    }

    public final void logWithArgs(int i, String str, Object[] objArr) {
        Throwable th;
        // An empty array has no last element, so that case is settled first; otherwise only a
        // Throwable in the last slot counts. For example, {a, ex} is trimmed to {a}, while {a, b}
        // is enqueued unchanged.
        if (objArr.length == 0) {
            th = null;
        } else {
            Object obj = objArr[objArr.length - 1];
            th = obj instanceof Throwable ? (Throwable) obj : null;
        }
        if (th != null) {
            enqueue(MessageFormatter.trimmedCopy(objArr));
        } else {
            enqueue(objArr);
        }
    }

    public final void logWithThrowable(int i, String str, Object obj, Object obj2) {
        // A Throwable second argument is left out, so {obj} is enqueued; any other second value is
        // kept and {obj, obj2} is enqueued.
        if (obj2 instanceof Throwable) {
            Throwable th = (Throwable) obj2;
            enqueue(new Object[]{obj});
            return;
        }
        enqueue(new Object[]{obj, obj2});
    }

    @Override
    public final void debug(String str) {
        // The message string is not recorded, and debug, error, info, verbose and warn all enqueue
        // a null argument array.
        enqueue(null);
    }

    @Override
    public final void error(String str, Throwable th) {
        enqueue(null);
    }

    @Override
    public final String getTag() {
        return (String) this.tag;
    }

    @Override
    public final void info(String str) {
        enqueue(null);
    }

    @Override
    public final void logFormat(String str, Object... objArr) {
        logWithArgs(1, str, objArr);
    }

    @Override
    public final void navigateTo(Object... formatArgs) {
        // formatArgs is expected to fill the pattern's four placeholders in order. A trailing
        // Throwable among them is trimmed as in logWithArgs.
        logWithArgs(4, "Navigate to resId={}, args={}, navOptions={}, navigatorExtras={}", formatArgs);
    }

    @Override
    public final void notice(String str, Object obj) {
        enqueue(new Object[]{obj});
    }

    @Override
    public final void popBackStack(Object obj, Object obj2) {
        logWithThrowable(4, "Pop back stack to destinationId={}, popDestination={}", obj, obj2);
    }

    @Override
    public final void trace(Object destination) {
        enqueue(new Object[]{destination});
    }

    @Override
    public final void uncaughtException(Object obj, Object obj2) {
        logWithThrowable(1, "Uncaught exception inside {}", obj, obj2);
    }

    @Override
    public final void verbose(String text) {
        enqueue(null);
    }

    @Override
    public final void warn(String str, Throwable th) {
        enqueue(null);
    }
}
