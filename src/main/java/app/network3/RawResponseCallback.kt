package app.network3

import vf.o_2

class RawResponseCallback(val continuation: o_2<Any>) : retrofit2.Callback<Any> {

    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {

        // Every response is passed on unchecked, including non-2xx codes; only transport failures
        // reach onFailure.
        continuation.O(response)
    }

    override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
        continuation.K(t)
    }
}
