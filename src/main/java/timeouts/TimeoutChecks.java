package timeouts;

/**
 * The HTTP client's read and write timeout in milliseconds: OkHttp's own default of ten seconds.
 */
public final class TimeoutChecks {
  private TimeoutChecks() {
  }

  public static long checkDuration() {
    return 10_000L;
  }
}
