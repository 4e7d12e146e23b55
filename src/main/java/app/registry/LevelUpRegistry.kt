package app.registry

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * Level-up state: [levelUpEvent] fires once when the user reaches a new level, [showDot] keeps the
 * badge on the score tab while that level-up waits to be seen (it follows [levelUpEvent]).
 */
class LevelUpRegistry {
    val levelUpEvent = SingleLiveEvent<Boolean>()
    val showDot: MutableLiveData<Boolean> = MediatorLiveData(false).apply { addSource(levelUpEvent) { value = it } }

    /** The same event as [levelUpEvent]. */
    val liveData: SingleLiveEvent<Boolean>
        get() = levelUpEvent

    /** The same value as [showDot]. */
    val isVisible: MutableLiveData<Boolean>
        get() = showDot
}
