/*
 * Shortcuts for reading current LiveData values. currency gives CHF only for CHF, and the euro
 * sign otherwise, including null.
 */
package com.zalvanix.session

val UserSessionUserReader.currentUser
    get() = this.authenticatedUser.value

val UserSessionUserReader.currency: String
    get() = if (this.currentCurrency.value != "CHF") {
        "€"
    } else "CHF"

val UserSessionUserReader.locale
    get() = this.currentLocale.value

val UserSessionReader.isAuthenticated: Boolean
    get() = this.authenticatedUser.value != null
