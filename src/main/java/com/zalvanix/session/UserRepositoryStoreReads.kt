/*
 * Top-level functions that forward to a UserSessionUserReader's properties or to UserRepository's
 * key reads. The boolean and double reads pass false and 0.0 as their defaults.
 */
package com.zalvanix.session

/*
 * The same session reads in the call form `getX(store, ..)`, store first.
 */

fun getCurrentUser(store: UserSessionUserReader): AuthenticatedUser? = store.currentUser

fun getLocale(store: UserSessionUserReader): String? = store.locale

fun getCurrency(store: UserSessionUserReader): String = store.currency

fun getSessionString(store: UserRepository, key: String): String = store.string(key)

fun getSessionBoolean(store: UserRepository, key: String): Boolean = store.boolean_(key, false)

/**
 * The only double read here; a key that is not found yields 0.0 by the default passed.
 */
fun getSessionDouble(store: UserRepository, key: String): Double = store.double_(key, 0.0)

fun readSessionToken(store: UserRepository, key: String): String = store.string(key)

fun readSessionValue(store: UserRepository, key: String): String = store.string(key)
