package c0;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Helpers over ListenableFuture: immediate values, chaining, callbacks and lists. */
public final class e_2 {
    private e_2() {
    }

    /** The value of a done future; the cause of a failure is thrown as it is. */
    private static <V> V done(ListenableFuture<V> future) throws Throwable {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    /** Calls the callback on the executor with the outcome of the future. */
    public static <V> void a(ListenableFuture<V> future, c_2<? super V> callback, Executor executor) {
        future.addListener(() -> {
            V value;
            try {
                value = done(future);
            } catch (Throwable error) {
                callback.onFailure(error);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** The future of the step that the function starts with the input's result. */
    public static <I, O> ListenableFuture<O> b(ListenableFuture<I> input, a_2<? super I, O> function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            a(input, new c_2<I>() {
                @Override
                public void onSuccess(I result) {
                    try {
                        g(false, function.apply(result), completer, Runnable::run);
                    } catch (Throwable error) {
                        completer.setException(error);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    if (error instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(error);
                    }
                }
            }, executor);
            return "transformAsync[" + input + "]";
        });
    }

    /** An already completed future holding the value. */
    public static <V> ListenableFuture<V> e(V value) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(value);
            return "immediateFuture[" + value + "]";
        });
    }

    /** Completes the completer as the future completes; cancelling it cancels the future when asked to. */
    public static <V> void g(boolean propagateCancel, ListenableFuture<V> future, CallbackToFutureAdapter.Completer<V> completer, Executor executor) {
        a(future, new c_2<V>() {
            @Override
            public void onSuccess(V result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                if (error instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(error);
                }
            }
        }, executor);
        if (propagateCancel) {
            completer.addCancellationListener(() -> future.cancel(true), Runnable::run);
        }
    }

    /** The results of all futures in order, with null for each one that failed. */
    public static <V> ListenableFuture<List<V>> h(List<ListenableFuture<V>> futures) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            List<V> results = new ArrayList<>();
            for (int i = 0; i < futures.size(); i++) {
                results.add(null);
            }
            int[] remaining = {futures.size()};
            if (futures.isEmpty()) {
                completer.set(results);
            }
            for (int i = 0; i < futures.size(); i++) {
                int index = i;
                ListenableFuture<V> future = futures.get(i);
                future.addListener(() -> {
                    synchronized (results) {
                        try {
                            results.set(index, done(future));
                        } catch (Throwable ignored) {
                            // A failed future leaves null in its place.
                        }
                        if (--remaining[0] == 0) {
                            completer.set(results);
                        }
                    }
                }, Runnable::run);
            }
            return "successfulAsList[" + futures + "]";
        });
    }

    /** The future of the function applied to the input's result. */
    public static <I, O> ListenableFuture<O> i(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        return d_2.a(b(input, result -> e(function.apply(result)), executor));
    }
}
