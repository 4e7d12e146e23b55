package com.zalvanix.screens.returnScreen

import api.ItemApi
import com.zalvanix.session.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.registry.LevelUpRegistry
import ui.base.LiveDataViewModel

/**
 * Screen state starts from a default ReturnScreenData. The return coroutines use these
 * repositories directly.
 */
class ReturnViewModel(
    val scanRepository: ItemApi,
    val userRepository: UserRepository,
    val levelUpRegistry: LevelUpRegistry,
    val returnDispatcher: CoroutineDispatcher
) : LiveDataViewModel<ReturnScreenData>(ReturnScreenData())
