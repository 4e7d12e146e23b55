/*
 * Implements UserApi over a remote ProfileApi2 and a local UserProfileDao. The user is read only
 * from the DAO's LiveData, while writes go to the network, and some of them copy the server's
 * answer into the cache so observers of observeUser see it. Every suspend method wraps its work in
 * runCatching, so an exception from either source comes back as a failed Result instead of being
 * thrown to the caller.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import api.UserApi
import app.domain.scan.UserProfileDao
import app.network.api.ProfileApi2
import com.zalvanix.data.network.DeleteAccountResponse
import com.zalvanix.data.network.GetProfileResponse
import com.zalvanix.data.network.SaveNotificationConfigRequest
import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.domain.models.RelevoUser
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.utils.AppExperienceRequest
import com.zalvanix.utils.ContactUsRequest
import com.zalvanix.utils.LogoutRequestModel
import com.zalvanix.utils.NotificationConfig
import com.zalvanix.utils.SaveExperienceResponse
import com.zalvanix.utils.SaveUserProfileRequest
import com.zalvanix.utils.SimpleResponseModel
import com.zalvanix.utils.SurveyLinkData
import com.zalvanix.utils.UpdateDeviceTokenRequest
import retrofit2.Response

class OptionsRepositoryImpl(
    private val api       : ProfileApi2,

    private val cache     : UserProfileDao,

    ) : UserApi {

    // ── READ ───────────────────────────────────────────────────────────────
    override fun observeUser(userId: Int): LiveData<RelevoUser?> = cache.observeUser(userId)

    // ── SURVEY & TERMS ─────────────────────────────────────────────────────

    override suspend fun fetchSurveyLink(userId: Int): Result<SurveyLinkData> = runCatching {
        api.getSurveyLink(userId)
    }

    override suspend fun markSurveyShown(userId: Int): Result<Unit> = runCatching {
        // Only the cache is touched here; no network call is made.
        cache.refreshUser(userId)
    }

    // ── EMOJI FEEDBACK ─────────────────────────────────────────────────────

    override suspend fun getEmojiFeedbackTags(userId: Int, eventKey: EventKey, rating: EmojiRating): Result<List<String>> = runCatching {
        api.getFeedbackOptions(userId, eventKey, rating)
    }

    // ── PROFILE & SETTINGS ─────────────────────────────────────────────────

    override suspend fun updateProfile(
        request: SaveUserProfileRequest,
        userId: Int
    ): Result<Response<GetProfileResponse>> = runCatching {
        // The whole Retrofit Response is returned, so a non-2xx reply still yields a successful
        // Result and callers must check the Response themselves.
        val response = api.saveUserProfile(request, userId)
        // Cache the profile returned by the server, if any
        val body = response.body()
        // Retrofit gives a null body for unsuccessful replies, so the cache is only updated when
        // the server accepted the save.
        if (body != null)
            cache.insertProfile(body)
        response
    }

    override suspend fun resetSession(userId: Int): Result<Unit> = runCatching {
        // If getProfile throws, insertProfile never runs and the cached profile stays as it was.
        cache.insertProfile(api.getProfile(userId))
    }

    override suspend fun updateDeviceToken(request: UpdateDeviceTokenRequest): Result<VersionResponseModel> = runCatching {
        api.updateDeviceToken(request)
    }

    override suspend fun saveNotificationConfig(
        config: NotificationConfig,
        userId: Int
    ): Result<Unit> = runCatching {
        // The server call comes first, so if it throws the local config is not changed and the
        // cache does not run ahead of the server.
        api.saveNotificationConfig(SaveNotificationConfigRequest(config), userId)
        cache.updateNotificationConfig(config, userId)
    }

    override suspend fun saveAppExperience(request: AppExperienceRequest, userId: Int): Result<SaveExperienceResponse> = runCatching {
        api.saveAppExperience(request, userId)
    }

    // ── ACCOUNT & SUPPORT ──────────────────────────────────────────────────
    override suspend fun deleteAccount(userId: Int): Result<Response<DeleteAccountResponse>> = runCatching { api.deleteAccount(userId) }

    /**
     * Like updateProfile, HTTP errors arrive inside a successful Result as a Response.
     */
    override suspend fun contactUs(userId: Int, subject: String, message: String): Result<Response<SimpleResponseModel>> = runCatching {
        // The request carries the user id as a string, e.g. 42 becomes "42".
        api.contactUs(ContactUsRequest(userId.toString(), subject, message))
    }

    // ── AUTH ───────────────────────────────────────────────────────────────
    override suspend fun logoutDevice(req: LogoutRequestModel): Result<SimpleResponseModel> = runCatching { api.logout(req) }
}
