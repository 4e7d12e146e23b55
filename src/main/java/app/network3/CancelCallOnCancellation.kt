package app.network3

import kotlinx.coroutines.CancellableContinuation as o_2

class CancelCallOnCancellation(val continuation: o_2<*>, val call: retrofit2.Call<*>) : Function1<Throwable?, Unit> {

    override fun invoke(p: Throwable?) {

        // The throwable is ignored; the HTTP call is cancelled only when the continuation reports
        // cancellation.
        if (continuation.isCancelled)
            call.cancel()
    }

}
