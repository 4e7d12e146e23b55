package config;

import android.hardware.camera2.CaptureRequest;

/** Camera2 capture request options, keyed by option name. */
public final class CaptureRequestConfig {
    public final androidx.camera.core.impl.m_2 options;

    public CaptureRequestConfig(androidx.camera.core.impl.m_2 options) {
        this.options = options;
    }

    /** The option name under which a capture request key is set. */
    public static String optionFor(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }

    /** Collects capture request options. */
    public static final class Builder {
    }
}
