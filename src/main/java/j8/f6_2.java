package j8;

import java.util.Map;

/** Handles the outcome of a measurement upload. */
public interface f6_2 {
    void m(String name, int code, Throwable error, byte[] data, Map extras);
}
