// Stand-in for CameraX's DeferrableSurface (androidx.camera:camera-core), which is not served here; members under their R8 names.
package androidx.camera.core.impl;

import android.util.Log;
import android.util.Size;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

/** A surface with a use count; its termination future (e) completes once it is closed and unused. */
public class DeferrableSurface {
    /** SIZE_UNDEFINED. */
    public static final Size i = new Size(0, 0);
    /** Surfaces in use, and surfaces alive (debug counters). */
    public static final AtomicInteger k = new AtomicInteger(0);
    public static final AtomicInteger l = new AtomicInteger(0);

    /** Lock. */
    public final Object a = new Object();
    /** Use count. */
    public int b;
    /** Closed. */
    public boolean c;
    private final ResolvableFuture<Void> termination = ResolvableFuture.create();
    /** Termination future. */
    public final ListenableFuture<Void> e = termination;

    public DeferrableSurface() {
        l.incrementAndGet();
    }

    /** close(): once closed and unused, the surface terminates. */
    public void a() {
        synchronized (a) {
            if (c) {
                return;
            }
            c = true;
            if (b == 0) {
                termination.set(null);
            }
        }
    }

    /** printGlobalDebugCounts. */
    public void f(String message, int totalCount, int useCount) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + totalCount + ", used_surfaces=" + useCount + "](" + this + "}");
    }
}
