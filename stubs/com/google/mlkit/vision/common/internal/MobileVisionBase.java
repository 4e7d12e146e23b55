// Stand-in for ML Kit's MobileVisionBase (com.google.mlkit:vision-common), whose R8 field names (t, u, v, w) the app reads; shadows the served class.
package com.google.mlkit.vision.common.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs a detector task on images, on its executor, until closed. */
public class MobileVisionBase implements Closeable, LifecycleObserver {
    /** Closed. */
    public final AtomicBoolean t = new AtomicBoolean(false);
    /** The detector task. */
    public final Detector u;
    /** Cancels pending detections on close. */
    public final TokenSource v = new TokenSource();
    /** The executor detections run on. */
    public final Executor w;

    public MobileVisionBase(MLTask<?, InputImage> task, Executor executor) {
        this.u = new Detector(task);
        this.w = executor;
        task.pin();
    }

    @SuppressWarnings("unchecked")
    public synchronized <R> Task<R> processBase(InputImage image) {
        if (t.get()) {
            return Tasks.forException(new MlKitException("This detector is already closed!", 14));
        }
        if (image.getWidth() < 32 || image.getHeight() < 32) {
            return Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
        }
        return u.a(w, () -> (R) zza(image), v.a);
    }

    /** Runs the detector on one image (what a detection callable calls). */
    public final Object zza(InputImage image) throws MlKitException {
        return u.task.run(image);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        if (t.getAndSet(true)) {
            return;
        }
        v.source.cancel();
        u.task.unpin(w);
    }

    public static final class Detector {
        public final MLTask<?, InputImage> task;

        Detector(MLTask<?, InputImage> task) {
            this.task = task;
        }

        /** callAfterLoad. */
        public <R> Task<R> a(Executor executor, Callable<R> callable, CancellationToken token) {
            return task.callAfterLoad(executor, callable, token);
        }
    }

    public static final class TokenSource {
        final CancellationTokenSource source = new CancellationTokenSource();
        /** The token. */
        public final CancellationToken a = source.getToken();
    }
}
