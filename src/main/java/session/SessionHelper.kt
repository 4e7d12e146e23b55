package session

import androidx.lifecycle.MutableLiveData
import com.zalvanix.session.UserRepository
import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * Session-wide state shared by the screens: the values the widgets mirror, the 401 signal that
 * sends the user back to login, and one-shot flags passed between screens.
 */
class SessionHelper(val userRepository: UserRepository) {
    val userIdLiveData = MutableLiveData<String?>()
    val hnsCountLiveData = MutableLiveData<Int?>()
    val hnsLiveData = MutableLiveData<Any?>()

    /** Carries the HTTP status that ends the session; MainActivity logs out on 401. */
    val unsubscribeLiveData = SingleLiveEvent<Int>()
    val sessionState = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData(false)
    val isLoggedIn = MutableLiveData<Boolean>()

    /** The store that records log-in and log-out. */
    val sessionTracker: UserRepository
        get() = userRepository

    var isSessionChecked = false
    var isLoggingOut = false
    var intentionallyClosed = false
    var openHistoryTab = false
    var borrowedWhileScan = false
    var confirmed = false
    var returnSuccessFul = false
    var seedOutSuccessFul = false
    var isAlertCall = false
    var isMessageRequestCall = false
    var isNeedBraroViaScore = false
    var shouldShowSupportfull = false

    /** Called for every 401 response; posts the status so MainActivity ends the session. */
    fun onUnauthorized() {
        unsubscribeLiveData.postValue(401)
    }

    fun logout() = onUnauthorized()

    fun clearSession() {
        userRepository.userLoggedOut()
    }

    fun clear() = clearSession()

    companion object {
        @JvmStatic
        var hideRestaurantCard = false

        @JvmStatic
        var isBottomSheetExpanded = false
    }
}
