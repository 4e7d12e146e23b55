/*
 * Bridges a Retrofit callback to a coroutine that needs only the body: a 2xx response resumes with
 * its non-null body, any other status resumes with a retrofit2.HttpException carrying the
 * response, and transport failures resume with their Throwable.
 */
package app.network3

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseBodyCallback(val continuation: CancellableContinuation<Any>) : retrofit2.Callback<Any> {

    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {
        if (response.isSuccessful)
            // A successful response with a null body resumes with NullPointerException here.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(NullPointerException("Response body is null"))
        else
            continuation.resumeWithException(retrofit2.HttpException(response))
    }

    override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
