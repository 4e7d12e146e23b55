/*
 * A (Throwable?) -> Unit handler that cancels the Retrofit call only if the continuation ended by
 * cancellation.
 */
package app.network3

import kotlinx.coroutines.CancellableContinuation

class CancelCallOnCancellationAlt(val continuation: CancellableContinuation<*>, val call: retrofit2.Call<*>) : Function1<Throwable?, Unit> {

    override fun invoke(p: Throwable?) {

        if (continuation.isCancelled)
            call.cancel()
    }

}
