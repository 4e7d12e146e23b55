/*
 * Runs one of several unrelated tasks, chosen by the kind passed to the constructor, against a
 * target cast to the type that branch expects. The cases share no state. Kind 5 and any unlisted
 * kind fall into the default branch, which resynchronizes an indicator's items with its adapter.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.a2_2;
import app.dispatch.d2_2;
import s.i1_2$a;
import app.dispatch.p_2;
import app.dispatch.y1_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Runs the task selected by {@code kind} on its target.
 */
public final class TaggedRunnable implements Runnable {

    /**
     * Picks the case in run; 5 and any value outside 0 to 10 take the default branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((p_2) target).u();
                return;
            }
            case 5:
            default: {
                ve.a_2 indicator = (ve.a_2) target;
                int i = ve.a_2.A;
                // Adds or removes items until their number equals the adapter count. With 3 items
                // and a count of 5, a(0) and a(1) are called; with 7 items and a count of 5, g()
                // runs twice.
                int size = indicator.t.size();
                ve.a_2.a_3 adapter = indicator.z;
                int count = adapter.getCount();
                int index = 0;
                if (size < count) {
                    int missing = indicator.z.getCount() - indicator.t.size();
                    for (; index < missing; index++) {
                        indicator.a(index);
                    }
                } else if (indicator.t.size() > indicator.z.getCount()) {
                    int extra = indicator.t.size() - indicator.z.getCount();
                    for (; index < extra; index++) {
                        indicator.g();
                    }
                }
                indicator.f();
                Iterator<ImageView> iterator = indicator.t.iterator();
                while (iterator.hasNext()) {
                    View view = iterator.next();
                    // The width value is truncated to an int, and each item is laid out again with
                    // it.
                    int width = (int) indicator.w_3;
                    view.getLayoutParams().width = width;
                    view.requestLayout();
                }
                // When the adapter's e() is true, the listener from b() is attached through d()
                // and given the value from a() with offset 0.
                if (indicator.z.e()) {
                    indicator.z.c();
                    ve.b_2 pageListener = indicator.b();
                    indicator.z.d(pageListener);
                    pageListener.b(indicator.z.a(), 0.0F);
                }
                return;
            }
            case 6: {
                ((androidx.emoji2.text.k_2.b_2) target).c();
                return;
            }
            case 7: {
                g2.p_2.d_2 callback = ((g2.l_2) target).t;
                Collections.emptyList();
                callback.a();
                return;
            }
            // Each session in the set, in insertion order, is passed to the m method of its own
            // a() result.
            case 1: {
                int ignored = i1_2$a.b;
                Iterator it = ((LinkedHashSet) target).iterator();
                while (it.hasNext()) {
                    a2_2 session = (a2_2) it.next();
                    session.a().m(session);
                }
                return;
            }
            case 2: {
                androidx.camera.core.impl.f_2.a(((y1_2) target).f);
                return;
            }
            case 3: {
                final d2_2 session = (d2_2) target;
                session.q(session);
                return;
            }
            case 4: {
                y.r0_2 resources = (y.r0_2) target;
                // The o flag is checked and set under the m lock, so the close and release steps
                // run at most once even if this task runs again.
                synchronized (resources.m) {
                    if (!resources.o) {
                        resources.p.close();
                        resources.q.release();
                        resources.v.a();
                        resources.o = true;
                    }
                }
                return;
            }
            case 8: {
                p5.q_2.b_2 pending = (p5.q_2.b_2) target;
                p5.q_2 instance = p5.q_2.a;
                pending.a();
                return;
            }
            case 9: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                // g() runs only when the g field's b() returns true.
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.g();
                }
                return;
            }
            case 10: {
                mb.a0_2 store = (mb.a0_2) target;
                // Entries are joined with separator c after each one, so {"x","y"} with "," stores
                // "x,y,". The lock on d keeps the set stable during the loop for code that also
                // locks it, and commit writes synchronously.
                synchronized (store.d) {
                    SharedPreferences.Editor editor = store.a.edit();
                    String key = store.b;
                    StringBuilder builder = new StringBuilder();
                    for (String entry : store.d) {
                        builder.append(entry);
                        builder.append(store.c);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
        }
    }

    public TaggedRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
