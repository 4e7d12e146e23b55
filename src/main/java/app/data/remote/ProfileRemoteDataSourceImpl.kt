/*
 * Routes the ProfileApi2 interface onto two Retrofit services: feedback, survey and contact
 * requests go to ContactUsApi, while profile, session and device-token requests go to ProfileApi.
 * Each method starts one deferred call and suspends on await. contactUs, deleteAccount and
 * saveUserProfile return the whole Response, so callers must check for success and read the body
 * themselves. The other methods return the parsed body directly.
 */
package app.data.remote

import app.network.api.ProfileApi2
import com.zalvanix.data.network.ContactUsApi
import com.zalvanix.data.network.DeleteAccountResponse
import com.zalvanix.data.network.GetProfileResponse
import com.zalvanix.data.network.ProfileApi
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

class ProfileRemoteDataSourceImpl(
    private val contactUsApi: ContactUsApi,
    private val profileApi: ProfileApi
) : ProfileApi2 {

    override suspend fun saveAppExperience(
        request: AppExperienceRequest,
        userId: Int
    ): SaveExperienceResponse {
        return contactUsApi.rateAppExperienceAsync(request, userId).await()
    }

    /**
     * The token update is sent through the version-check call, so its reply is a
     * VersionResponseModel.
     */
    override suspend fun updateDeviceToken(request: UpdateDeviceTokenRequest): VersionResponseModel {
        return profileApi.checkVersionAsync(request).await()
    }

    override suspend fun getFeedbackOptions(
        userId: Int,
        eventKey: EventKey,
        rate: EmojiRating
    ): List<String> {
        // Only the rating's rate value is sent, not the EmojiRating object, and the reply is a
        // list of chip labels.
        return contactUsApi.getFeedbackChipsAsync(userId, eventKey, rate.rate).await()
    }

    override suspend fun contactUs(request: ContactUsRequest): Response<SimpleResponseModel> {
        return contactUsApi.contactUsAsync(request).await()
    }

    override suspend fun getSurveyLink(userId: Int): SurveyLinkData {
        return contactUsApi.getSurveyLinkAsync(userId).await()
    }

    override suspend fun logout(tokenRequest: LogoutRequestModel): SimpleResponseModel {
        // Logout sends the token request model and returns the parsed SimpleResponseModel.
        return profileApi.logoutAsync(tokenRequest).await()
    }

    override suspend fun getProfile(userId: Int): GetProfileResponse {
        return profileApi.getProfileAsync(userId).await()
    }

    override suspend fun deleteAccount(userId: Int): Response<DeleteAccountResponse> {
        return profileApi.deleteAccountAsync(userId).await()
    }

    override suspend fun saveUserProfile(
        request: SaveUserProfileRequest,
        userId: Int
    ): Response<GetProfileResponse> {
        // The user id is passed beside the request body rather than inside it, as in
        // saveNotificationConfig and saveAppExperience.
        return profileApi.saveUserProfileDataAsync(request, userId).await()
    }

    override suspend fun saveNotificationConfig(
        config: SaveNotificationConfigRequest,
        userId: Int
    ): GetProfileResponse {
        return profileApi.saveNotificationConfigAsync(config, userId).await()
    }
}
