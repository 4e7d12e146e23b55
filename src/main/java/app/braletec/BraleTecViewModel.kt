/*
 * Holds the levels screen state from a fixed initial value. Whenever the user repository publishes
 * a non-null snapshot, its level list is copied into that state.
 */
package app.braletec

import app.brarovia.BraroViaDataSource
import com.zalvanix.screens.braleTec.BraleTecScreenData
import com.zalvanix.session.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import ui.base.LiveDataViewModel

class BraleTecViewModel(
    val userRepository: UserRepository,
    val hnsDataSource: BraroViaDataSource,
    val braleTecDispatcher: CoroutineDispatcher
) : LiveDataViewModel<BraleTecScreenData>(BraleTecScreenData(null, true, false)) {

    init {
        userRepository.currentHNSData.observeWeak {
            if (it != null) {
                // A snapshot without a list replaces the shown levels with an empty list, not
                // null.
                liveValue = liveValue.copy(
                    levelDataList = it.levelDataList ?: emptyList()
                )
            }
        }
    }
}
