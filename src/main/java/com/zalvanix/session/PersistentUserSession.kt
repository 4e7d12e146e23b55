/*
 * Keeps the user's session in SharedPreferences and mirrors parts of it in LiveData. The signed-in
 * user, currency, locale and HNSData each have a MutableLiveData that is created lazily and seeded
 * from storage on first access. Update methods write through an editor with apply(), then either
 * set the LiveData or re-read storage, so observers see the new value. HNSData and
 * NotificationConfig are stored as JSON text in the shared jsonFormat, and unreadable JSON is
 * logged and treated as absent. Generic save and read methods cover arbitrary keys, and logout
 * wipes all preferences except a few values it carries across.
 */
package com.zalvanix.session

import android.content.SharedPreferences
import androidx.activity.l_2
import androidx.lifecycle.MutableLiveData
import com.zalvanix.screens.hns.HNSData
import com.zalvanix.utils.NotificationConfig
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class PersistentUserSession(
    private val appPreferences: SharedPreferences,
) : UserRepository {

    private val LOG = l_2.e(PersistentUserSession::class.java)

    /**
     * Created on first access, so storage is not read until something observes or updates the HNS
     * data.
     */
    private val _currentHNSDataMutableLiveData: MutableLiveData<HNSData?> by lazy {
        MutableLiveData(readHNSData())
    }

    override val currentHNSData: MutableLiveData<HNSData?>
        get() = _currentHNSDataMutableLiveData

    /**
     * Returns null both when the key is absent and when the stored JSON fails to decode; a decode
     * failure is only logged.
     */
    private fun readHNSData(): HNSData? {
        return appPreferences.getString(
            UserRepository.hnsDataKey,
            null
        )?.let {
            try {
                UserRepository.jsonFormat.decodeFromString<HNSData>(it)
            } catch (e: Exception) {
                LOG.error("Found readHNSData error = ${e.localizedMessage}")
                null
            }
        }
    }

    /**
     * Null deletes the stored record. This sets the LiveData value directly, so it must run on the
     * main thread.
     */
    override fun updateHNS(value: HNSData?) {
        val editor = appPreferences.edit()

        if (value == null) {
            editor.remove(UserRepository.hnsDataKey)
        } else {
            // Fields missing in the update keep their current values
            val newValue = currentHNSData.value?.let {
                // Example: with score 10 and seeds 5 stored, an update with score 12 and seeds
                // null stores score 12 and seeds 5. A null field in the update can therefore never
                // clear a stored one. When nothing is stored yet, the update is saved unchanged.
                HNSData(
                    braroViaScore = value.braroViaScore ?: it.braroViaScore,
                    levelData = value.levelData ?: it.levelData,
                    seeds = value.seeds ?: it.seeds,
                    score = value.score ?: it.score,
                    totalUsers = value.totalUsers ?: it.totalUsers,
                    levelDataList = value.levelDataList ?: it.levelDataList,
                )
            } ?: value
            editor.putString(
                UserRepository.hnsDataKey,
                UserRepository.jsonFormat.encodeToString(newValue)
            )
        }

        // apply() changes the in-memory map at once and writes to disk later, so the readHNSData
        // call below already sees the merged value.
        editor.apply()
        // Later updates merge with what was just stored, and observers hear of it.
        currentHNSData.value = readHNSData()
    }

    /**
     * The LiveData receives the raw value, including null, while a fresh read of a missing or
     * empty entry yields EUR.
     */
    override fun updateCurrency(value: String?) {
        _currentCurrencyMutableLiveData.value = value

        val editor = appPreferences.edit()
        if (value == null) {
            editor.remove(UserRepository.currencyKey)
        } else {
            editor.putString(UserRepository.currencyKey, value)
        }
        editor.apply()

    }

    private val _currentCurrencyMutableLiveData: MutableLiveData<String?> by lazy {
        MutableLiveData(readCurrency())
    }

    public override val currentCurrency: MutableLiveData<String?>
        get() = _currentCurrencyMutableLiveData

    private fun readCurrency(): String? {
        // A missing or empty stored currency falls back to EUR, so the first LiveData value is
        // never null or empty.
        return appPreferences.getString(UserRepository.currencyKey, null)
            ?.takeIf { it.isNotEmpty() }
            ?: "EUR"
    }

    private val _currentLocaleMutableLiveData: MutableLiveData<String?> by lazy {
        MutableLiveData(readLocale())
    }

    public override val currentLocale: MutableLiveData<String?>
        get() = _currentLocaleMutableLiveData

    private fun readLocale(): String? {
        // An empty stored locale reads as null, the same as a missing one.
        return appPreferences.getString(UserRepository.localeKey, null)
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Seeded lazily from the stored credentials. Within this class it changes only through login,
     * logout and saveFirstName.
     */
    public override val authenticatedUser: MutableLiveData<AuthenticatedUser?>
            by lazy {
                MutableLiveData(readAuthenticatedUser())
            }

    /**
     * Only stages changes on the caller's editor; nothing is written until the caller applies it.
     * Null removes all four credential keys.
     */
    private fun updateAuthenticatedUserPreferences(
        editor: SharedPreferences.Editor,
        authenticatedUser: AuthenticatedUser?
    ) {
        if (authenticatedUser == null) {
            editor.remove(UserRepository.userIdKey)
            editor.remove(UserRepository.firstNameKey)
            editor.remove(UserRepository.accessTokenKey)
            editor.remove(UserRepository.relevoUserIdKey)
        } else {
            editor.putInt(UserRepository.userIdKey, authenticatedUser.userId)
            editor.putString(UserRepository.firstNameKey, authenticatedUser.firstName)
            editor.putString(UserRepository.accessTokenKey, authenticatedUser.token)
            editor.putString(UserRepository.relevoUserIdKey, authenticatedUser.relevoUserId)
        }
    }

    /**
     * A missing user_id reads as 0, so a user is returned only when a nonzero id and a token are
     * both stored. For example, a token with no id gives null. Missing names become empty strings.
     */
    private fun readAuthenticatedUser(): AuthenticatedUser? {
        val accessToken: String? = appPreferences.getString(
            UserRepository.accessTokenKey,
            null
        )

        val userId = appPreferences.getInt(
            UserRepository.userIdKey,
            0
        )

        val firstName = appPreferences.getString(
            UserRepository.firstNameKey,
            ""
        ) ?: ""

        val relevoUserId = appPreferences.getString(
            UserRepository.relevoUserIdKey,
            ""
        ) ?: ""

        return if (userId == 0 || accessToken == null) null else AuthenticatedUser(
            token = accessToken,
            userId = userId,
            firstName = firstName,
            relevoUserId = relevoUserId,
        )
    }

    /**
     * Removes every key, including currency, locale and device values, but leaves every LiveData
     * value as it was.
     */
    override fun clearAll() {
        LOG.warn("Clearing all sharedPreferences")
        val editor = appPreferences.edit()
        editor.clear()
        editor.apply()
    }

    override fun userLoggedOut() {
        LOG.info("userLoggedOut")

        // Values that survive the logout
        val locale: String? = currentLocale.value
        // These are read with the empty-string default, so keys that were absent are written back
        // below as empty strings.
        val location = string("LocationPerm")
        val token = string("DEVICE_TOKEN")

        val editor = appPreferences.edit()
        updateAuthenticatedUserPreferences(editor, null)
        // clearAll commits its own editor, which removes every key, credentials included.
        clearAll()
        editor.apply()
        // Only the user and HNS LiveData are reset; the currency and locale LiveData keep their
        // values.
        authenticatedUser.value = null
        currentHNSData.value = null
        save("DEVICE_TOKEN", token)
        // save skips a null locale, so in that case no LOCALE entry is written.
        save("LOCALE", locale)
        save("LocationPerm", location)
    }

    override fun userAuthenticatedAndFetched(
        authenticatedUser: AuthenticatedUser,
    ) {
        LOG.debug("userAuthenticatedAndFetched {}", authenticatedUser.userId)
        val editor = appPreferences.edit()
        updateAuthenticatedUserPreferences(editor, authenticatedUser)
        editor.apply()
        // The LiveData receives the passed object itself, not a copy re-read from storage.
        this.authenticatedUser.value = authenticatedUser
    }

    /**
     * Decoded afresh from storage on every access, with no caching. Unreadable JSON is logged and
     * yields null.
     */
    override val notificationConfig: NotificationConfig?
        get() = appPreferences.getString(
            UserRepository.notificationConfigKey,
            null
        )?.let {
            try {
                UserRepository.jsonFormat.decodeFromString<NotificationConfig>(it)
            } catch (e: Exception) {
                LOG.error("Found getNotificationConfig error = ${e.localizedMessage}")
                null
            }
        }


    /**
     * Null deletes the entry. Otherwise the config is stored as jsonFormat text, which the getter
     * above reads back.
     */
    override fun saveNotificationConfig(config: NotificationConfig?) {
        val editor: SharedPreferences.Editor = appPreferences.edit()
        if (config == null)
            editor.remove(UserRepository.notificationConfigKey)
        else editor.putString(
            UserRepository.notificationConfigKey,
            UserRepository.jsonFormat.encodeToString(config)
        )
        editor.apply()
    }

    override fun updateLocale(value: String?) {
        _currentLocaleMutableLiveData.value = value
        val editor: SharedPreferences.Editor = appPreferences.edit()
        if (value == null)
            editor.remove(UserRepository.localeKey)
        else editor.putString(UserRepository.localeKey, value)
        editor.apply()
    }

    /**
     * A null name writes nothing, but the user is still re-read from storage. If no token or
     * nonzero id is stored, the LiveData becomes null.
     */
    override fun saveFirstName(value: String?) {
        val editor: SharedPreferences.Editor = appPreferences.edit()
        if (value != null)
            editor.putString(UserRepository.firstNameKey, value)
        editor.apply()
        authenticatedUser.value = readAuthenticatedUser()
    }

    /**
     * A null value leaves any existing entry in place rather than removing it. The Boolean, Int
     * and Double overloads behave the same way.
     */
    override fun save(key: String, value: String?) {
        val editor: SharedPreferences.Editor = appPreferences.edit()
        value?.let {
            editor.putString(key, it)
        }
        editor.apply()
    }

    /**
     * getString returns the default only when the key is absent. A key holding a non-string value
     * makes it throw ClassCastException.
     */
    override fun string(key: String, default: String): String {
        return appPreferences.getString(
            key,
            default
        ) ?: ""
    }

    override fun save(key: String, value: Boolean?) {
        val editor: SharedPreferences.Editor = appPreferences.edit()
        value?.let { editor.putBoolean(key, it) }
        editor.apply()
    }

    override fun boolean_(key: String, defaultValue: Boolean): Boolean {
        return appPreferences.getBoolean(key, defaultValue)
    }

    override fun save(key: String, value: Int?) {
        val editor: SharedPreferences.Editor = appPreferences.edit()
        value?.let { editor.putInt(key, it) }
        editor.apply()
    }

    /**
     * Values are kept as 32-bit floats, so a Double comes back at float precision; for example,
     * 0.1 reads back as about 0.10000000149.
     */
    override fun double_(key: String, defaultValue: Double): Double {
        return appPreferences.getFloat(key, defaultValue.toFloat()).toDouble()
    }

    override fun save(key: String, value: Double?) {
        val editor: SharedPreferences.Editor = appPreferences.edit()
        value?.let { editor.putFloat(key, it.toFloat()) }
        editor.apply()
    }

    override fun int_(key: String, defaultValue: Int): Int {
        return appPreferences.getInt(key, defaultValue)
    }

}
