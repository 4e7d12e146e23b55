/*
 * Holds the return screen state as ReturnScreenData, along with the repositories, level-up
 * registry and dispatcher that returnItems and checkIfFirstReturn use. Its own methods only
 * rewrite the item list or pop back to the dashboard.
 */
package com.zalvanix.screens.returnScreen

import android.view.View
import api.ItemApi
import com.zalvanix.R
import com.zalvanix.session.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.registry.LevelUpRegistry
import ui.base.LiveDataViewModel

class ReturnViewModel(
    val scanRepository: ItemApi,
    val userRepository: UserRepository,
    val levelUpRegistry: LevelUpRegistry,
    val returnDispatcher: CoroutineDispatcher
) : LiveDataViewModel<ReturnScreenData>(ReturnScreenData()) {

    /** Selects every item, or clears the selection when all are selected. */
    fun selectAllPressed(view: View) {
        // Works from the stored flag, not the items. When areAllSelected is true every item is
        // cleared, and otherwise every item is selected.
        val select = !liveValue.areAllSelected
        liveValue = liveValue.withItems(liveValue.items.map { it.copy(isSelected = select) }).copy(areAllSelected = select)
    }

    /** Shows the items again, as they stand. */
    fun refreshList() {
        // toList makes a new list of the same items, so liveValue is reassigned while no item
        // changes.
        liveValue = liveValue.withItems(liveValue.items.toList())
    }

    fun onPopToStart() = navigator.popBackStack(R.id.dashboardFragment)
}
