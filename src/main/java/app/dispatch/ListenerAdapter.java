/*
 * Implements nine callback interfaces in one class that keeps an owner object and a kind; each
 * interface method casts owner to the type it needs and calls into it. Only attachCompleter and
 * onComplete read kind: 0 stores the completer in the owner while any other value hands the owner
 * future and completer to c0.e_2.g, and 8 passes the owner Intent to mb.h0_2.b while any other
 * value closes the owner ImageProxy. The remaining methods ignore kind, so a call whose cast
 * doesn't match owner throws ClassCastException.
 */
package app.dispatch;

import android.content.Intent;
import android.database.Cursor;

import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.zalvanix.R;
import com.zalvanix.utils.lifecycle.LoadingIndicatorKt;

import java.util.Objects;

import app.brarovia.CommunityDetailsCoroutine;
import app.brarovia.HappyNewScoreViewModel;
import community.CommunityFragment;
import app.dispatch.g0_2;
import app.parcel.CmacUtils;

// Single adapter for several callback interfaces; kind selects the behaviour where one method serves more than one use.
public final class ListenerAdapter implements CallbackToFutureAdapter.Resolver, androidx.camera.core.h_2.h_3.b_2, y5.p_2.c_2, SynchronizationGuard.CriticalSection, m6.m_2.a_2, na.b_2, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, e8.a_2.f_2 {
    public final int kind;
    public final Object owner;

    public ListenerAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The provider's monitor is held for both steps; the listener is also added to c only while b
     * is an na.c_2, and it is forwarded to b in every case.
     */
    @Override
    public final void a(na.a_2 listener) {
        ka.a_2 provider = (ka.a_2)this.owner;
        synchronized (provider) {
            if (provider.b instanceof na.c_2) {
                provider.c.add(listener);
            }
            provider.b.a(listener);
            return;
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            // Kind 0 stores the completer in the owner for later completion. Any other kind treats
            // owner as u9.a_2 and links it to the completer on CmacUtils.executor().
            case 0:
                ((g0_2.e_2)this.owner).a = completer;
                // The returned string labels the future; CallbackToFutureAdapter uses this value
                // in the future's description for debugging.
                return "waitFor3AResult";
            default:
                {
                    ListenableFuture future = (ListenableFuture)this.owner;
                    c0.e_2.g(false, future, completer, CmacUtils.executor());
                    return "nonCancellationPropagating[" + future + "]";
                }
        }
    }

    @Override
    public final void onRefresh() {
        CommunityFragment communityDetailsCoroutine = (CommunityFragment)this.owner;
        int i = CommunityFragment.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(communityDetailsCoroutine, "this$0");

        HappyNewScoreViewModel braroViaViewModel = communityDetailsCoroutine.getViewModel();
        LoadingIndicatorKt.launchLoading(braroViaViewModel, braroViaViewModel.getHnsDispatcher(), new CommunityDetailsCoroutine(braroViaViewModel, null));

        // The indicator is switched off right after the load is launched, and only when the view
        // is found in the fragment's cache; a null lookup leaves it as it is.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)communityDetailsCoroutine.findCachedView(R.id.swipeRefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Every active context from b is passed to c.schedule with the value 1; null is returned
     * because this section produces no result.
     */
    @Override
    public final Object execute() {
        l6.k_2 scheduler = (l6.k_2)this.owner;
        for (TransportContext next : scheduler.b.loadActiveContexts()) {
            scheduler.c.schedule(next, 1);
        }
        return null;
    }

    /**
     * Runs on task completion whether the task succeeded or failed; the task's result is never
     * read.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 8:
                mb.h0_2.b((Intent)this.owner);
                return;
            default:
                {
                    ImageProxy imageProxy = (ImageProxy)this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                    imageProxy.close();
                    return;
                }
        }
    }

    /**
     * Reads each remaining cursor row as an int in column 0 and a string in column 1 and reports
     * it to store.b with reason MAX_RETRIES_REACHED; an empty cursor makes no calls.
     */
    @Override
    public final Object apply(Object object) {
        m6.m_2 store = (m6.m_2)this.owner;
        Cursor cursor = (Cursor)object;
        com.google.android.datatransport.Encoding ignored = m6.m_2.y;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            Integer integer = Integer.valueOf(cursor.getInt(0));
            String string = cursor.getString(1);
            store.b(integer.intValue(), LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }
}
