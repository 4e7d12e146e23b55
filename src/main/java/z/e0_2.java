package z;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/** A value source backed by LiveData [a]; each result holds a value or an error. */
public final class e0_2<T> implements h0_2<T> {
    public final MutableLiveData<b_2<T>> a = new MutableLiveData<>();

    /** Forwards results to observer [b] while [a] is set. */
    public static final class a_2<T> implements Observer<b_2<T>> {
        public final AtomicBoolean a = new AtomicBoolean(true);
        public final h0_2.a_2<T> b;

        public a_2(h0_2.a_2<T> observer) {
            this.b = observer;
        }

        @Override
        public void onChanged(b_2<T> result) {
            if (!a.get()) {
                return;
            }
            if (result.a()) {
                b.a(result.a);
            } else {
                b.onError(result.b);
            }
        }
    }

    /** A value [a], or the error [b] that replaced it. */
    public static final class b_2<T> {
        public final T a;
        public final Throwable b;

        public b_2(T value, Throwable error) {
            this.a = value;
            this.b = error;
        }

        /** Whether this holds a value rather than an error. */
        public boolean a() {
            return b == null;
        }
    }
}
