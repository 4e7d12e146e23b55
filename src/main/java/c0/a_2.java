package c0;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a result into the future of the next step. */
public interface a_2<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
