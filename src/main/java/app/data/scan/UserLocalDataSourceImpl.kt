/*
 * Stores a fetched profile as a UserEntity and exposes the stored user as LiveData, with small
 * suspend updates for the terms flag and the notification settings. Every call is delegated to
 * UserDao.
 */
package app.data.scan

import androidx.lifecycle.LiveData
import app.domain.scan.UserProfileDao
import com.zalvanix.data.network.GetProfileResponse
import com.zalvanix.database.daos.UserDao
import com.zalvanix.database.entities.UserEntity
import com.zalvanix.domain.models.RelevoUser
import com.zalvanix.utils.NotificationConfig

class UserLocalDataSourceImpl(private val userDao: UserDao) : UserProfileDao {
    override suspend fun insertProfile(profile: GetProfileResponse) {
        // A missing email, first name, last name or userId is stored as an empty string, and a
        // null isTermsAccepted is stored as true. relevoCode, title and notificationConfig pass
        // through unchanged.
        this.userDao.saveUser(
            user = UserEntity(
                id = profile.id.toInt(),
                email = profile.email.orEmpty(),
                relevoCode = profile.relevoCode,
                title = profile.title,
                firstName = profile.firstName.orEmpty(),
                lastName = profile.lastName.orEmpty(),
                relevoUserId = profile.userId.orEmpty(),
                termsAccepted = profile.isTermsAccepted ?: true,
                notificationConfig = profile.notificationConfig,
            )
        )
    }

    override fun observeUser(userId: Int): LiveData<RelevoUser?> {
        return this.userDao.observeUser(userId)
    }

    /**
     * Only calls updateTermsAcceptedForUser for this id; the DAO decides what that call writes.
     */
    override suspend fun refreshUser(userId: Int) {
        this.userDao.updateTermsAcceptedForUser(userId)
    }

    override suspend fun updateNotificationConfig(config: NotificationConfig, userId: Int) {
        return this.userDao.updateNotificationConfig(config, userId)
    }
}
