/*
 * Suspend calls to save or delete one user's data, or to clear all users.
 */
package app.domain.scan

import com.zalvanix.data.network.UserData

interface UserDataSource {
    suspend fun saveUser(userData: UserData)
    suspend fun deleteUser(userData: UserData)
    suspend fun clearUsers();
}
