package mapping

import com.zalvanix.data.network.UserData
import com.zalvanix.database.entities.UserEntity

/**
 * The stored form of a user from the API; missing texts become "" and a missing terms flag counts
 * as accepted, as for the profile.
 */
fun toUserEntity(data: UserData) = UserEntity(
    id = data.id,
    email = data.email.orEmpty(),
    relevoCode = data.relevoCode,
    title = data.title,
    firstName = data.firstName.orEmpty(),
    lastName = data.lastName.orEmpty(),
    relevoUserId = data.userId,
    termsAccepted = data.isTermsAccepted ?: true,
    notificationConfig = data.notificationConfig,
)
