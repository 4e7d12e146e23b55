/*
 * Syncs the notifications choice for the current user: selected calls the save endpoint,
 * unselected calls the delete endpoint, and with no current user nothing is sent.
 */
package com.zalvanix.screens.outsideTerms

import com.zalvanix.session.getCurrentUser

suspend fun OutsideTermsViewModel.saveNotifications() {
    val user = getCurrentUser(userRepository) ?: return
    user.userId.let { userId ->
        if (liveValue.notificationsSelected) {
            signUpTermsDataSource.api.saveNotificationsAsync(userId).await()
        } else {
            signUpTermsDataSource.api.deleteNotificationsAsync(userId).await()
        }
    }
}
