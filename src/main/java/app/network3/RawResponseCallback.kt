/*
 * Bridges a Retrofit callback to a suspended coroutine: any HTTP response, including error status
 * codes, resumes it with the raw Response, and only transport failures resume with an exception.
 */
package app.network3

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RawResponseCallback(val continuation: CancellableContinuation<Any>) : retrofit2.Callback<Any> {

    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {

        continuation.resume(response)
    }

    override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
