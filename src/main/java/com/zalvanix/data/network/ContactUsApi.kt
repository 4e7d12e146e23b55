/*
 * Declares endpoints for sending a contact message and for the app-experience feedback flow:
 * fetching feedback chip labels, submitting a rating and fetching a survey link. All of them
 * return Deferred results. Only contactUsAsync wraps its body in Response. The others yield the
 * parsed body directly.
 */
package com.zalvanix.data.network

import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.utils.AppExperienceRequest
import com.zalvanix.utils.ContactUsRequest
import com.zalvanix.utils.SaveExperienceResponse
import com.zalvanix.utils.SimpleResponseModel
import com.zalvanix.utils.SurveyLinkData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContactUsApi {
    @POST("contactus/sendmail")
    fun contactUsAsync(@Body request: ContactUsRequest): Deferred<Response<SimpleResponseModel>>

    /**
     * The eventKey and experience values go into the query string. Retrofit turns EventKey into
     * text through its string conversion, which is toString() unless a converter supplies one.
     */
    @GET("users/{userId}/experience/feedback-list")
    fun getFeedbackChipsAsync(
        @Path("userId") userId: Int,
        @Query("eventKey") eventKey: EventKey,
        @Query("experience") experience: Int
    ): Deferred<List<String>>

    /**
     * The rating travels in the body, while the user id fills the path.
     */
    @POST("users/{userId}/experience")
    fun rateAppExperienceAsync(
        @Body request: AppExperienceRequest,
        @Path("userId") userId: Int
    ): Deferred<SaveExperienceResponse>

    @GET("users/{userId}/experience/feedback-survey")
    fun getSurveyLinkAsync(@Path("userId") userId: Int): Deferred<SurveyLinkData>
}
