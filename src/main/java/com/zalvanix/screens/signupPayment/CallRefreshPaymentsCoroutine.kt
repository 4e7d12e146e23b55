/*
 * Holds a view model and its navigation arguments so that a coroutine can run the update, refresh
 * and navigate sequence by invoking this object.
 */
package com.zalvanix.screens.signupPayment

import com.zalvanix.screens.splash.KamasysData

import kotlinx.coroutines.CoroutineScope

class CallRefreshPaymentsCoroutine(
    private val viewModel: SignUpPaymentsViewModel,
    private val isGlobal: Boolean,
    private val kamasysData: KamasysData?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateAndNavigate(isGlobal, kamasysData)
    }
}
