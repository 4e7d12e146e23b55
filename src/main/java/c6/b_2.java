package c6;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

/** Sends batches of log events to the backend: requests are written by [a], read with timeout [g]. */
public class b_2 {
    public final Encoder a;
    public final int g;

    public b_2(Encoder encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }

    /** Writes a request as JSON. */
    public interface Encoder {
        void b(Object request, Writer writer) throws IOException;
    }

    /** A request: where it goes [a], its body [b] and the API key [c], if any. */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** A response: the status code [a], a redirect target [b] and the wait before the next request [c]. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int code, URL redirect, long nextRequestMillis) {
            this.a = code;
            this.b = redirect;
            this.c = nextRequestMillis;
        }
    }
}
