package logging;

import java.io.IOException;
import java.util.logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each HTTP call. At [level] 0 nothing is logged; at 1 or more the request line and the
 * response status with the time taken.
 */
public final class LoggingInterceptor implements Interceptor {
  private static final Logger LOG = Logger.getLogger("okhttp.OkHttpClient");

  public int level;

  /** The logger and marker arguments are unused; the JDK logger is written to. */
  public LoggingInterceptor(Object logger, int mask, Object marker) {
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    if (level == 0) {
      return chain.proceed(request);
    }
    LOG.info("--> " + request.method() + " " + request.url());
    long start = System.nanoTime();
    Response response = chain.proceed(request);
    long tookMs = (System.nanoTime() - start) / 1_000_000L;
    LOG.info("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
    return response;
  }
}
