package app.registry

import androidx.lifecycle.MutableLiveData

/**
 * Number of unread notifications shown as a badge. Written by the screens that load or read
 * notifications, observed by the badges.
 */
class NotificationsCountRegistry {
    val count = MutableLiveData(0)

    /** The same value as [count]. */
    val notificationsCount: MutableLiveData<Int>
        get() = count

    /** The same value as [count]. */
    val unreadAlerts: MutableLiveData<Int>
        get() = count

    fun setCount(value: Int) {
        count.postValue(value)
    }

    fun update(value: Int) = setCount(value)

    fun updateCount(value: Int) = setCount(value)
}
