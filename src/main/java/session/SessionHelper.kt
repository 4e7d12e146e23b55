package session

import androidx.lifecycle.MutableLiveData
import com.zalvanix.R
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * Session-wide state shared by the screens: the values the widgets mirror, the 401 signal that
 * sends the user back to login, and one-shot flags passed between screens.
 */
class SessionHelper(val userRepository: UserRepository) {
    val userIdLiveData = MutableLiveData<String?>()
    val hnsCountLiveData = MutableLiveData<Int?>()
    /** The stored nature-score data; MainActivity refreshes the nature-score widgets on each change. */
    val hnsLiveData = userRepository.currentHNSData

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

    /** Pending dashboard actions, handled and reset when the dashboard is shown again. */
    @JvmField var showHnsTab = false
    @JvmField var switchToInventoryTab = false
    @JvmField var shouldShowCompleteProfileDialog = false
    var shouldShowSupportfull = false

    /** Called for every 401 response; while a user is signed in, posts the status so MainActivity ends the session. */
    fun onUnauthorized() {
        if (userRepository.getCurrentUser() != null) unsubscribeLiveData.postValue(401)
    }

    fun logout() = onUnauthorized()

    /** Ends the session on logout or account deletion as on a 401: MainActivity shows login. */
    fun clearSession() {
        onUnauthorized()
        userRepository.userLoggedOut()
    }

    fun clear() = clearSession()

    /**
     * The drawing shown on the scan and return screens: the icon of the user's current level, or
     * the scan illustration while the user has no level yet.
     */
    fun drawable(): Int = when (userRepository.currentHNSData.value?.levelData?.level) {
        1 -> R.mipmap.icon_nature_fan
        2 -> R.mipmap.icon_flower_lover
        3 -> R.mipmap.icon_bee_friend
        4 -> R.mipmap.icon_root_analyst
        5 -> R.mipmap.icon_hobby_gardener
        6 -> R.mipmap.icon_turf_keeper
        7 -> R.mipmap.icon_boy_scout
        8 -> R.mipmap.icon_front_yard_owner
        9 -> R.mipmap.icon_plantexpert
        10 -> R.mipmap.icon_hedge_specialist
        11 -> R.mipmap.icon_tree_lover
        12 -> R.mipmap.icon_landscape_gardener
        13 -> R.mipmap.icon_eco_farmer
        14 -> R.mipmap.icon_premium_ranger
        15 -> R.mipmap.icon_environmentalist
        16 -> R.mipmap.icon_worldsaver
        else -> R.mipmap.hiw_scan
    }

    /** The same drawing as [drawable], under the names the screens read it by. */
    fun getProfileDrawing(): Int = drawable()

    fun colouredSeed(): Int = drawable()

    val selectedFilterResId: Int
        get() = drawable()

    companion object {
        @JvmStatic
        var hideRestaurantCard = false

        @JvmStatic
        var isBottomSheetExpanded = false
    }
}
