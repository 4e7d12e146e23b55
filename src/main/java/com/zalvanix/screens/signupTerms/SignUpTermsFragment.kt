/*
 * Shows the sign-up terms step and builds a SignUpTermsViewModel from the nav controller, view and
 * analytics. It then redraws the switches, continue button and progress bar from each state the
 * view model emits. Each switch gets a listener from the outsideTerms package, continue passes the
 * navigation arguments to saveTermsAndProceed, and the terms and privacy texts navigate through
 * the view model's navigator. viewModelFactory is lateinit and must be set before onViewCreated
 * runs.
 */
package com.zalvanix.screens.signupTerms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel
import com.zalvanix.R
import com.zalvanix.screens.outsideTerms.TermsFlagOneListener
import com.zalvanix.screens.outsideTerms.TermsFlagTwoListener
import com.zalvanix.screens.outsideTerms.TermsLockingListener
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setPrivacy
import com.zalvanix.utils.setTermsAndConditionsWithHygiene
import kotlinx.android.synthetic.main.fragment_sign_up_terms.*
import ui.base.BaseFragment

class SignUpTermsFragment : BaseFragment() {

    companion object {
        const val defaultFlag = 0
        const val NO_FLAGS = 0
    }

    /**
     * Read lazily from the fragment's arguments on first access; fromBundle throws if either
     * argument is missing.
     */
    val navArgs: SignUpTermsFragmentArgs by navArgs()

    lateinit var viewModelFactory: ViewModelFactory<SignUpTermsViewModel>
    lateinit var viewModel: SignUpTermsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        // viewModel must be assigned here before the observer, the listeners and isEnglishLocale
        // below use it.
        viewModel = ViewModelProvider(this, factory).createCalendarViewModel(
            SignUpTermsViewModel::class.java,
            navController,
            this.view,
            firebaseAnalytics
        )

        // Until terms are accepted, the switch block is dimmed to 30% opacity and continue and
        // both optional switches are disabled. Accepting restores full opacity and enables them.
        viewModel.liveData.observeWithViewLifecycle {
            progressBar?.isVisible = it.isLoading
            switchLayout?.alpha = if (it.termsSelected) 1f else 0.3f
            continueButton?.isEnabled = it.termsSelected
            pushNotificationsSwitch?.isEnabled = it.termsSelected
            newsletterSwitch?.isEnabled = it.termsSelected
        }

        termsAndConditionsSwitch?.setOnCheckedChangeListener(TermsLockingListener(this, 1))
        pushNotificationsSwitch?.setOnCheckedChangeListener(TermsFlagOneListener(this, 1))
        newsletterSwitch?.setOnCheckedChangeListener(TermsFlagTwoListener(this, 1))

        continueButton?.setOnClickListener {
            viewModel.saveTermsAndProceed(navArgs.kamasysData, navArgs.isAddedPaymentMethod)
        }

        // The lambdas run only on tap, so each reads the locale and navigator at that moment.
        termsAndConditionsTxt?.setTermsAndConditionsWithHygiene(
            isEnglishLocale(),
            { viewModel.navigator.navigate(ShowWebViewLogoScreen("https://www.app.example/agb/")) },
            { viewModel.navigator.navigate(ShowHygieneScreen(isEnglishLocale())) }
        )

        tvPrivacyStatement.setPrivacy(
            isEnglishLocale(),
            { viewModel.navigator.navigate(ShowWebViewLogoScreen("https://app.example/datenschutz/")) }
        )
    }

    /**
     * Only the exact locale string "en" counts as English; any other value, such as "en-GB", gives
     * false.
     */
    private fun isEnglishLocale() = viewModel.locale == "en"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun popToStart() {
        // Only clears the view model's subscriptions.
        viewModel.clearSubscriptions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sign_up_terms, container, false)
    }
}
