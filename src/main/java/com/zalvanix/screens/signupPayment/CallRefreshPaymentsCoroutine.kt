package com.zalvanix.screens.signupPayment

import com.zalvanix.screens.splash.KamasysData

import vf.a0_2

class CallRefreshPaymentsCoroutine(
    private val viewModel: SignUpPaymentsViewModel,
    private val isGlobal: Boolean,
    private val kamasysData: KamasysData?
) {
    /**
     * Forwards to updateAndNavigate with the isGlobal and kamasysData fixed at construction.
     */
    suspend operator fun invoke(scope: a0_2) {
        viewModel.updateAndNavigate(isGlobal, kamasysData)
    }
}
