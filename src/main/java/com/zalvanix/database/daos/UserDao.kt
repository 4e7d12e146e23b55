/*
 * Room access to the user table, covering inserts, deletion, flag and notification updates, and a
 * LiveData view that joins a user with a city name into RelevoUser.
 */
package com.zalvanix.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalvanix.database.entities.UserEntity
import com.zalvanix.domain.models.RelevoUser
import com.zalvanix.utils.NotificationConfig

@Dao
abstract class UserDao {

	@Query("DELETE FROM user")
	abstract suspend fun nuke()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun saveUser(user: UserEntity)

	/**
	 * IGNORE leaves an existing row with the same primary key unchanged, which keeps stored flags
	 * and settings.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract suspend fun saveUserIfNotExist(user: UserEntity)

	@Delete
	abstract suspend fun deleteUser(user: UserEntity)

	/**
	 * The update changes a row only when both its userId and lastLoggedUserId equal userId.
	 */
	@Query("UPDATE user SET termsAccepted = 1 WHERE userId=:userId AND lastLoggedUserId = :userId")
	abstract suspend fun updateTermsAcceptedForUser(userId: Int)

	/**
	 * Every row whose lastLoggedUserId equals userId gets the new config.
	 */
	@Query("UPDATE user SET notificationConfig = :config WHERE lastLoggedUserId = :userId")
	abstract suspend fun updateNotificationConfig(config: NotificationConfig?, userId: Int)

	// Joins the user row with its city to build the domain user
	@Transaction
	@Query("SELECT u.userId, u.lastLoggedUserId, u.onboarded, u.privacyPolicy, u.termsAccepted, city.name AS city, u.phoneCountry, u.phoneNumber, u.notificationConfig " +
		"FROM user u " +
		"JOIN user ON user.lastLoggedUserId = :userId " +
		"JOIN cities city " +
		"ON user.cityId = city.cityId " +
		"WHERE u.userId = :userId"
	)
	/**
	 * Columns come from row u with userId equal to userId, while the city comes from a second user
	 * row whose lastLoggedUserId equals userId, matched to cities by cityId. Because the joins are
	 * inner, a missing user or city row yields no result and the LiveData holds null.
	 */
	abstract fun observeUser(userId: Int): LiveData<RelevoUser?>

}
