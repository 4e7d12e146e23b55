package j8;

import java.util.Map;

/** Receives the outcome of a measurement upload. */
public interface k2_2 {
    void a(String name, int code, Throwable error, byte[] data, Map extras);
}
