package com.zalvanix.session

/*
 * Reads of the session store in the call form `userRepository.getX(..)`: the same values as the
 * properties in UserSessionReaderKt.kt and the key-value reads of UserRepository. A missing key
 * reads as "", false or 0.
 */

fun UserSessionUserReader.getCurrentUser(): AuthenticatedUser? = currentUser

fun UserSessionUserReader.getLocale(): String? = locale

fun UserSessionUserReader.getCurrency(): String = currency

fun UserRepository.getString(key: String): String = string(key)

fun UserRepository.getBoolean(key: String): Boolean = boolean_(key, false)

fun UserRepository.getInt(key: String): Int = int_(key, 0)

fun UserRepository.getSessionToken(key: String): String = string(key)

fun UserRepository.getSessionInt(key: String): Int = int_(key, 0)

fun UserRepository.readInt(key: String): Int = int_(key, 0)

fun UserRepository.readBoolean(key: String): Boolean = boolean_(key, false)

fun UserRepository.readSessionValue(key: String): String = string(key)
fun UserRepository.getSessionValue(key: String): String = string(key)
