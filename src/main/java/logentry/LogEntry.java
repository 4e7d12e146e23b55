package logentry;

import logsource.LogSource;

/** One recorded log event: where it came from and its arguments. */
public final class LogEntry {
    public LogSource source;
    public Object[] args;
}
