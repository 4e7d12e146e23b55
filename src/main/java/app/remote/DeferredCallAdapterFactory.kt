/*
 * Retrofit asks get about each service method's return type, and returning null for anything but
 * Deferred lets other adapter factories handle that type. Deferred<Response<X>> picks
 * ResponseAdapter and any other Deferred<X> picks BodyAdapter; both report X as the type the
 * converter reads. Each adapter enqueues the call and completes a CompletableDeferred from the
 * callback, so the caller's thread is never blocked.
 */
package app.remote

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets the Retrofit interfaces return `Deferred<T>` (body of a 2xx reply, else HttpException) and
 * `Deferred<Response<T>>` (every reply). Cancelling the Deferred cancels the HTTP call.
 */
class DeferredCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) return null
        require(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // For Deferred<Response<User>>, inner is Response<User>, and the nested upper bound then
        // gives User as the body type.
        val inner = getParameterUpperBound(0, returnType)
        return if (getRawType(inner) == Response::class.java) {
            require(inner is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
            ResponseAdapter<Any>(getParameterUpperBound(0, inner))
        } else {
            BodyAdapter<Any>(inner)
        }
    }

    private class BodyAdapter<T : Any>(private val type: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType() = type

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // This handler runs on every completion but cancels the call only when the Deferred
            // was cancelled. It is registered before enqueue, so a cancel at any point reaches the
            // call.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (!response.isSuccessful) {
                        deferred.completeExceptionally(HttpException(response))
                        return
                    }
                    val body = response.body()
                    // A 2xx reply without a body, such as a 204, fails here because T is non-null.
                    if (body == null) deferred.completeExceptionally(NullPointerException("Response body was null"))
                    else deferred.complete(body)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    private class ResponseAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType() = type

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Error statuses also complete normally here, so callers check isSuccessful
                    // themselves.
                    deferred.complete(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }
}
