/*
 * Declares the user-account calls: profile updates, session reset, account deletion, contact
 * messages, device token and notification settings, app-experience and emoji feedback, surveys,
 * and device logout. Except for observeUser, every call is a suspend function returning a Result.
 * Some results wrap the payload in ApiResponse, some return it directly, and some return only
 * Unit. Callers therefore unwrap each call according to its own signature.
 */
package api

import androidx.lifecycle.LiveData
import com.zalvanix.data.network.DeleteAccountResponse
import com.zalvanix.data.network.GetProfileResponse
import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.domain.models.RelevoUser
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.utils.AppExperienceRequest
import com.zalvanix.utils.LogoutRequestModel
import com.zalvanix.utils.NotificationConfig
import com.zalvanix.utils.SaveExperienceResponse
import com.zalvanix.utils.SaveUserProfileRequest
import com.zalvanix.utils.SimpleResponseModel
import com.zalvanix.utils.SurveyLinkData
import com.zalvanix.utils.UpdateDeviceTokenRequest
import network.ApiResponse

/**
 * Nearly every call takes userId explicitly, and none reads it from the session. updateDeviceToken
 * returns the same VersionResponseModel as SyncApi.getForcingAppVersion.
 */
interface UserApi {
    /**
     * The user inside the LiveData is nullable, so observers must handle a missing user.
     */
    fun observeUser(userId: Int): LiveData<RelevoUser?>

    /**
     * Takes the request first and userId second, and saveNotificationConfig and saveAppExperience
     * use the same order.
     */
    suspend fun updateProfile(request: SaveUserProfileRequest, userId: Int): Result<ApiResponse<GetProfileResponse>>
    suspend fun resetSession(userId: Int): Result<Unit>
    suspend fun deleteAccount(userId: Int): Result<ApiResponse<DeleteAccountResponse>>
    suspend fun contactUs(userId: Int, subject: String, message: String): Result<ApiResponse<SimpleResponseModel>>
    suspend fun updateDeviceToken(request: UpdateDeviceTokenRequest): Result<VersionResponseModel>
    suspend fun saveNotificationConfig(config: NotificationConfig, userId: Int): Result<Unit>
    suspend fun saveAppExperience(request: AppExperienceRequest, userId: Int): Result<SaveExperienceResponse>

    /**
     * Returns tag strings chosen by the combination of event and rating.
     */
    suspend fun getEmojiFeedbackTags(userId: Int, event: EventKey, rating: EmojiRating): Result<List<String>>

    /**
     * markSurveyShown only reports completion, while fetchSurveyLink returns SurveyLinkData.
     */
    suspend fun markSurveyShown(userId: Int): Result<Unit>
    suspend fun fetchSurveyLink(userId: Int): Result<SurveyLinkData>

    /**
     * Identifies the device through the request model rather than a userId argument.
     */
    suspend fun logoutDevice(request: LogoutRequestModel): Result<SimpleResponseModel>
}
