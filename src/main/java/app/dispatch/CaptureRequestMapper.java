/*
 * Turns a list of capture configs into submitted camera requests and one combined future once a
 * preceding TotalCaptureResult arrives, which apply does not use. For each config it copies a
 * builder, either reuses the capture result of a queued image or adjusts the template, may force
 * an auto-exposure mode, and attaches a completer through DropInCallback. All built configs go to
 * the camera control in a single submitCaptureRequests call, and the returned future completes
 * when every per-request future does.
 */
package app.dispatch;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import camera.AeModeOverride;
import capture.CameraCaptureResult;
import config.CaptureRequestConfig;
import androidx.camera.core.ImageInfo;
import camera.internal.ForwardingCameraControl;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class CaptureRequestMapper implements AsyncFunction {
    public final CapturePipeline.Pipeline session;
    public final List configs;
    /**
     * Compared with 0 to decide whether the auto-exposure override applies.
     */
    public final int templateType;

    public CaptureRequestMapper(CapturePipeline.Pipeline session, List configs, int templateType) {
        this.session = session;
        this.configs = configs;
        this.templateType = templateType;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        CapturePipeline.Pipeline session = this.session;
        List configs = this.configs;
        int templateType = this.templateType;
        TotalCaptureResult result = (TotalCaptureResult) obj;
        ArrayList futures = new ArrayList<>();
        ArrayList<androidx.camera.core.impl.c_2> captureConfigs = new ArrayList<>();
        for (androidx.camera.core.impl.c_2 captureConfig : (List<androidx.camera.core.impl.c_2>) configs) {
            androidx.camera.core.impl.c_2.a_2 builder = new androidx.camera.core.impl.c_2.a_2(captureConfig);
            int configTemplate = captureConfig.c;
            CameraCaptureResult captureResult = null;
            // Reuse the capture result of a queued image when one can be taken over.
            if (configTemplate == 5) {
                androidx.camera.core.l_2 proxy = session.cameraControl.imageReuseControl.dequeueImage();
                if (proxy != null && session.cameraControl.imageReuseControl.canReuse(proxy)) {
                    ImageInfo imageInfo = proxy.t();
                    if (imageInfo instanceof ForwardingCameraControl) {
                        captureResult = ((ForwardingCameraControl) imageInfo).delegate;
                    }
                }
            }
            if (captureResult != null) {
                builder.g = captureResult;
            } else {
                int newTemplate;
                // Template choice: session template 3 on a non-legacy device sets 4; otherwise a
                // config template of -1 or 5 becomes 2, and any other value is left as it is.
                if (session.template == 3 && !session.isLegacyDevice) {
                    newTemplate = 4;
                } else {
                    int currentTemplate = captureConfig.c;
                    if (currentTemplate != -1 && currentTemplate != 5) {
                        newTemplate = -1;
                    } else {
                        newTemplate = 2;
                    }
                }
                if (newTemplate != -1) {
                    builder.c = newTemplate;
                }
            }
            AeModeOverride aeModeOverride = session.aeModeOverride;
            // All three conditions must hold; the request then gets CONTROL_AE_MODE 3 added to its
            // options.
            boolean alwaysFlash = aeModeOverride.precaptureStarted && templateType == 0 && aeModeOverride.hasQuirk;
            if (alwaysFlash) {
                androidx.camera.core.impl.l_2 options = androidx.camera.core.impl.l_2.z();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                Integer aeMode = 3;
                options.C(CaptureRequestConfig.optionFor(key), aeMode);
                builder.c(new CaptureRequestConfig(androidx.camera.core.impl.m_2.y(options)));
            }
            // CallbackToFutureAdapter.getFuture runs DropInCallback.attachCompleter at once, so
            // the completion callback is on the builder before builder.e() builds the config on
            // the next line.
            futures.add(CallbackToFutureAdapter.getFuture(new DropInCallback(session, builder)));
            captureConfigs.add(builder.e());
        }
        session.cameraControl.submitCaptureRequests(captureConfigs);
        // Guava's allAsList fails as soon as any one request's future fails.
        return Futures.allAsList(futures);
    }
}
