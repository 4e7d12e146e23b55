/*
 * Read-only LiveData view of the signed-in user, currency, locale and HNS data, implemented by
 * PersistentUserSession.
 */
package com.zalvanix.session

import androidx.lifecycle.LiveData
import com.zalvanix.screens.hns.HNSData

interface UserSessionUserReader {
    val authenticatedUser: LiveData<AuthenticatedUser?>
    val currentCurrency : LiveData<String?>
    val currentLocale : LiveData<String?>
    val currentHNSData : LiveData<HNSData?>
}
