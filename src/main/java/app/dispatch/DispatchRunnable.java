/*
 * Holds a task kind and two untyped arguments and, when run, casts the arguments to the types that
 * kind expects and makes one call or a short sequence of calls on them. Most kinds relay a single
 * callback, such as camera session or device events, an observer removal or an intent. A few carry
 * more logic: the capture-pipeline image hand-off, image-capture error forwarding and event
 * sending guarded by CrashShield. Kind 0 calls c(), the failure method that CameraControlCallback
 * overrides. Nothing checks the arguments until run() casts them.
 */
package app.dispatch;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.util.Size;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView$a;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.dispatch.f2;
import app.dispatch.y_2;

// Runs one of several deferred tasks, selected by kind, on the captured pair of arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); values with no case of their own, including 6 and any negative
     * or above 14, fall to the default branch, which expects an mb.n_2 and an Intent.
     */
    public final int kind;
    /**
     * first and second have no fixed type: each branch casts them, so a pairing that doesn't match
     * the kind fails with ClassCastException only when run() executes.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((z.e_2) this.first).c((fa.a_2) this.second);
                return;
            case 1:
                {
                    y_2 camera = (y_2) this.first;
                    List requests = (List) this.second;
                    // The finally makes camera.A.j() run even when E throws; the exception still
                    // propagates after it.
                    try {
                        camera.E(requests);
                    } finally {
                        camera.A.j();
                    }
                    return;
                }
            case 2:
                {
                    t.f_2.c_2 callback = (t.f_2.c_2) this.first;
                    CameraCaptureSession session = (CameraCaptureSession) this.second;
                    callback.a.onActive(session);
                    return;
                }
            case 3:
                {
                    t.t_2.b_2 callback = (t.t_2.b_2) this.first;
                    CameraDevice device = (CameraDevice) this.second;
                    callback.a.onClosed(device);
                    return;
                }
            case 4:
                ((x.b_2) this.first).b((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.second);
                return;
            case 5:
                {
                    y.w_2 pipeline = (y.w_2) this.first;
                    ImageProxy image = (ImageProxy) this.second;
                    boolean closed;
                    // The closed flag i is read under the lock h, the same lock used further down
                    // to clear j.
                    synchronized (pipeline.h) {
                        closed = pipeline.i;
                    }
                    // A closed pipeline skips forwarding the image, but j is still cleared and e()
                    // still called below.
                    if (!closed) {
                        Size size = new Size(image.getWidth(), image.getHeight());
                        Objects.requireNonNull(pipeline.g);
                        // Only the first key the iterator yields is used; its value looked up in
                        // pipeline.g.a() becomes the single capture id of the bundle.
                        String tagKey = (String) pipeline.g.a().b().iterator().next();
                        int captureId = (Integer) pipeline.g.a().a(tagKey);
                        y.u0 wrapped = new y.u0(image, size, pipeline.g);
                        // g is cleared right after wrapping, so each value stored there is
                        // consumed by one image.
                        pipeline.g = null;
                        y.v0_2 bundle = new y.v0_2(Collections.singletonList(captureId), tagKey);
                        bundle.c(wrapped);
                        // Any exception from the downstream c() call is logged and swallowed, so
                        // the reset of j below still runs.
                        try {
                            pipeline.b.c(bundle);
                        } catch (Exception e) {
                            y.l0_2.b("CaptureProcessorPipeline",
                                    new StringBuilder("Post processing image failed! ")
                                    .append(e.getMessage()).toString());
                        }
                    }
                    synchronized (pipeline.h) {
                        pipeline.j = false;
                    }
                    pipeline.e();
                    return;
                }
            case 7:
                {
                    androidx.camera.core.n_2.d_2 provider = (androidx.camera.core.n_2.d_2) this.first;
                    androidx.camera.core.q_2 request = (androidx.camera.core.q_2) this.second;
                    androidx.camera.core.n_2.c_2 defaults = androidx.camera.core.n_2.r;
                    provider.a(request);
                    return;
                }
            case 8:
                {
                    androidx.camera.core.o_2.e_2 listener = (androidx.camera.core.o_2.e_2) this.first;
                    // The message and cause are copied into a new Exception for onError, so the
                    // callback sees the original text and cause but not the original exception
                    // object.
                    Throwable error = (Exception) this.second;
                    String message = error.getMessage();
                    Throwable cause = error.getCause();
                    // The callback is field u of the listener viewed as f2, so first must also be
                    // an f2 instance.
                    androidx.camera.core.h_2.g_2 callback = (androidx.camera.core.h_2.g_2) ((f2) listener).u;
                    androidx.camera.core.h_2.f_2 defaults = androidx.camera.core.h_2.E;
                    y.l0_2.b("ImageCapture", "Processing image failed! " + message);
                    // A null callback throws NullPointerException after the log line has been
                    // written.
                    Objects.requireNonNull(callback);
                    callback.onError(new Exception(message, cause));
                    return;
                }
            case 9:
                {
                    z.e0_2 observable = (z.e0_2) this.first;
                    z.e0_2.a_2 observer = (z.e0_2.a_2) this.second;
                    observable.a.removeObserver(observer);
                    return;
                }
            case 10:
                {
                    PreviewView$a provider = (PreviewView$a) this.first;
                    androidx.camera.core.q_2 request = (androidx.camera.core.q_2) this.second;
                    // The request goes to field D of the view that owns this PreviewView$a.
                    provider.this$0.D.a(request);
                    return;
                }
            case 11:
                {
                    g2.p_2.d_2 listener = ((g2.l_2) this.first).t;
                    Collections.emptyList();
                    listener.a();
                    return;
                }
            case 12:
                {
                    String applicationId = (String) this.first;
                    com.facebook.appevents.AppEvent event = (com.facebook.appevents.AppEvent) this.second;
                    com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager instance = com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.INSTANCE;
                    // Each class is checked with CrashShield before its code runs, and any
                    // Throwable is reported against that class instead of escaping run().
                    if (!crash.shield.CrashShield.isShielded(com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class)) {
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
                            com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper reporter = com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.INSTANCE;
                            // The single event is sent as a one-element list.
                            List events = kotlin.collections.CollectionsKt.listOf(event);
                            if (!crash.shield.CrashShield.isShielded(com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.class)) {
                                try {
                                    com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.sendCustomEvents(applicationId, events);
                                } catch (Throwable e) {
                                    crash.shield.CrashShield.reportCrash(e, com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.class);
                                }
                            }
                        } catch (Throwable e) {
                            crash.shield.CrashShield.reportCrash(e, com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class);
                        }
                    }
                    return;
                }
            case 13:
                {
                    String queriedEvent = (String) this.first;
                    String buttonText = (String) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                    n5.f_2.x.c(queriedEvent, buttonText, new float[0]);
                    return;
                }
            case 14:
                {
                    // Only the entry's key receives the event; the entry's value is not read.
                    Map.Entry entry = (Map.Entry) this.first;
                    db.a_2 event = (db.a_2) this.second;
                    ((db.b_2) entry.getKey()).a(event);
                    return;
                }
            default:
                ((mb.n_2) this.first).a((Intent) this.second);
                return;
        }
    }

    /**
     * Arguments come in the order first, second, kind, unlike the field order.
     */
    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
