/*
 * Declares suspend profile and account calls: profile fetch and save, notification settings,
 * contact and app-experience submissions, feedback options, device token, survey link, account
 * deletion and logout. Only saveUserProfile, contactUs and deleteAccount return a Response
 * wrapper, so only they expose the HTTP status to callers.
 */
package app.network.api

import com.zalvanix.data.network.DeleteAccountResponse
import com.zalvanix.data.network.GetProfileResponse
import com.zalvanix.data.network.SaveNotificationConfigRequest
import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.utils.AppExperienceRequest
import com.zalvanix.utils.ContactUsRequest
import com.zalvanix.utils.LogoutRequestModel
import com.zalvanix.utils.SaveExperienceResponse
import com.zalvanix.utils.SaveUserProfileRequest
import com.zalvanix.utils.SimpleResponseModel
import com.zalvanix.utils.SurveyLinkData
import com.zalvanix.utils.UpdateDeviceTokenRequest
import retrofit2.Response

interface ProfileApi2 {
    suspend fun getProfile(userId: Int): GetProfileResponse
    /**
     * Saving notification settings answers with a full GetProfileResponse, the same type that
     * getProfile returns.
     */
    suspend fun saveNotificationConfig(body: SaveNotificationConfigRequest, id: Int): GetProfileResponse
    suspend fun saveUserProfile(body: SaveUserProfileRequest, id: Int): Response<GetProfileResponse>
    suspend fun contactUs(body: ContactUsRequest): Response<SimpleResponseModel>
    suspend fun saveAppExperience(body: AppExperienceRequest, sessionId: Int): SaveExperienceResponse
    suspend fun deleteAccount(id: Int): Response<DeleteAccountResponse>
    /**
     * The options returned depend on both the event key and the chosen emoji rating, and come back
     * as plain strings.
     */
    suspend fun getFeedbackOptions(userId: Int, event: EventKey, emoji: EmojiRating): List<String>
    suspend fun updateDeviceToken(body: UpdateDeviceTokenRequest): VersionResponseModel
    suspend fun getSurveyLink(userId: Int): SurveyLinkData
    suspend fun logout(body: LogoutRequestModel): SimpleResponseModel
}
