package c0;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that further steps can be chained onto. */
public class d_2<V> implements ListenableFuture<V> {
    private final ListenableFuture<V> delegate;

    d_2(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    /** Wraps the future, or returns it when it already is a chain. */
    public static <V> d_2<V> a(ListenableFuture<V> future) {
        return future instanceof d_2 ? (d_2<V>) future : new d_2<>(future);
    }

    /** Runs the listener on the executor once this future is done. */
    public final void c(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    /** The future of the step that [function] starts with this future's result. */
    public final <O> ListenableFuture<O> d(a_2<? super V, O> function, Executor executor) {
        return e_2.b(this, function, executor);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
