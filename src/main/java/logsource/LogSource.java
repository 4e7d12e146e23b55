package logsource;

/** A named source of log events; tag is its name. */
public class LogSource {
    public String tag;
}
