/*
 * Stores user profiles from profile responses, observes and refreshes a user by id, and updates
 * that user's notification settings.
 */
package app.domain.scan

import androidx.lifecycle.LiveData
import com.zalvanix.data.network.GetProfileResponse
import com.zalvanix.domain.models.RelevoUser
import com.zalvanix.utils.NotificationConfig

interface UserProfileDao {

    /**
     * The value is nullable, so observers must handle null.
     */
    fun observeUser(id: Int): LiveData<RelevoUser?>

    suspend fun refreshUser(id: Int)

    suspend fun insertProfile(profile: GetProfileResponse)

    suspend fun updateNotificationConfig(config: NotificationConfig, id: Int)
}
