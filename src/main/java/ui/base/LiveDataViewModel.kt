/*
 * View model holding one state value of type T in a MutableLiveData; all the alias names read and
 * write it through getLiveValue and setLiveValue. observeWeak subscribes forever to other LiveData
 * and records a removal action for each subscription. onCleared runs every recorded action under
 * the same lock and then drops them, so these subscriptions end with the view model.
 */
package ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * [T] represents the type of data a view model is storing
 */
abstract class LiveDataViewModel<T : Any>(initialValue: T) : BaseViewModel() {
    val liveData = MutableLiveData(initialValue)
    private val observers = mutableListOf<() -> Unit>()

    open fun clearSubscriptions() {
        subscriptions.popBackStack()
    }

    /**
     * liveData.value is typed as nullable, so the cast returns it as T; it starts non-null from
     * the constructor.
     */
    fun getLiveValue(): T {
        return liveData.value as T
    }

    /**
     * Locks the view model instance, the same lock onCleared takes, so adding a removal and
     * running the removals never interleave.
     */
    @Synchronized
    fun <T> observeWeak(liveData: LiveData<T>, l: (T) -> Unit) {
        // The removal action holds the observer and the LiveData only weakly and does nothing if
        // either has been collected; observeForever still keeps the observer strongly inside the
        // LiveData.
        val observer = Observer(l)
        val weakObserver = WeakReference(observer)
        val weakObservable = WeakReference(liveData)
        observers.add {
            weakObserver.get()?.let { observer ->
                weakObservable.get()?.removeObserver(observer)
            }
        }
        liveData.observeForever(observer)
    }

    /** [observeWeak] called on the LiveData. */
    @JvmName("observeWeakOn")
    fun <T> LiveData<T>.observeWeak(l: (T) -> Unit) = observeWeak(this, l)

    fun setLiveValue(value: T) {
        val start = - System.currentTimeMillis()
        // Assigning value must happen on the main thread; observers are notified synchronously
        // within this call.
        liveData.value = value
        val delay = start + System.currentTimeMillis()
    }

    /** The current state value, under the names its callers read and write it. */
    var liveValue: T
        @JvmName("liveValue") get() = getLiveValue()
        @JvmName("liveValue") set(value) = setLiveValue(value)
    var currentState: T
        @JvmName("currentStateValue") get() = getLiveValue()
        @JvmName("currentStateValue") set(value) = setLiveValue(value)
    var state: T
        @JvmName("stateValue") get() = getLiveValue()
        @JvmName("stateValue") set(value) = setLiveValue(value)
    val safeLiveValue: T get() = getLiveValue()
    val getViewState: T get() = getLiveValue()
    fun currentState(): T = getLiveValue()
    fun currentData(): T = getLiveValue()
    fun getState(): T = getLiveValue()
    fun getScreenData(): T = getLiveValue()
    fun updateState(value: T) = setLiveValue(value)
    fun updateData(value: T) = setLiveValue(value)
    fun setState(value: T) = setLiveValue(value)
    fun setScreenData(value: T) = setLiveValue(value)

    /** The state's LiveData, under the names its callers observe it. */
    val data: LiveData<T> get() = liveData
    val screenData: LiveData<T> @JvmName("screenDataLive") get() = liveData

    /**
     * Final, so subclasses cannot skip removing the forever observers; every removal runs before
     * super.onCleared.
     */
    final override fun onCleared() {
        synchronized(this) {
            observers.forEach {
                it.invoke()
            }
            observers.clear()
        }
        super.onCleared()
    }
}
