/*
 * Declares three Retrofit GET endpoints for community stats, the user's level details and the
 * level list; each call returns a Deferred that callers await to get the Response.
 */
package app.brarovia

import com.zalvanix.utils.CommunityDetailsResponse
import com.zalvanix.utils.LevelData
import com.zalvanix.utils.UserLevelDetail
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface BraroViaApi {

    @GET("stats/community")
    fun getCommunityDetails(): Deferred<Response<CommunityDetailsResponse>>

    @GET("stats/user")
    fun getUserLevelDetail(): Deferred<Response<UserLevelDetail>>

    @GET("stats-info/happy-nature-index-levels")
    fun getBraroViaLevels(): Deferred<Response<List<LevelData>>>
}
