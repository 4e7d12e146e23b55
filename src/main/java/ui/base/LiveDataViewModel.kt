package ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * [T] represents the type of data a view model is storing
 */
abstract class LiveDataViewModel<T : Any>(initialValue: T) : BaseViewModel() {
    private val liveData = MutableLiveData(initialValue)
    private val observers = mutableListOf<() -> Unit>()

    open fun clearSubscriptions() {
        subscriptions.popBackStack()
    }

    fun getLiveValue(): T {
        // The value starts as a non-null initialValue and is only set through setLiveValue, so the
        // cast holds.
        return liveData.value as T
    }

    /**
     * Observers registered with observeForever have no lifecycle. Their removal is queued here and
     * run in onCleared.
     */
    @Synchronized
    fun <T> observeWeak(liveData: LiveData<T>, l: (T) -> Unit) {
        val observer = Observer(l)
        val weakObserver = WeakReference(observer)
        // Weak references keep the queued removal from holding the observer or the LiveData alive.
        val weakObservable = WeakReference(liveData)
        observers.add {
            weakObserver.get()?.let { observer ->
                weakObservable.get()?.removeObserver(observer)
            }
        }
        liveData.observeForever(observer)
    }

    fun setLiveValue(value: T) {
        val start = - System.currentTimeMillis()
        // LiveData's value setter must be called on the main thread.
        liveData.value = value
        val delay = start + System.currentTimeMillis()
    }

    final override fun onCleared() {
        // Uses the same lock as observeWeak, so no observer is added while the list is drained.
        synchronized(this) {
            observers.forEach {
                it.invoke()
            }
            observers.clear()
        }
        super.onCleared()
    }
}
