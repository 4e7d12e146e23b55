package app.network3

import vf.o_2

class ResponseBodyCallback(val continuation: o_2<Any>) : retrofit2.Callback<Any> {

    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {
        if (response.isSuccessful)
            // A successful response with a null body throws NullPointerException here.
            continuation.O(response.body()!!)
        else
            continuation.K(retrofit2.HttpException(response))
    }

    override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
        continuation.K(t)
    }
}
