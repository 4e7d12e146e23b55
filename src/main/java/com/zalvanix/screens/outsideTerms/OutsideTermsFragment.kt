/*
 * Shows the terms screen, where the notification and newsletter switches and the continue button
 * stay unusable until the terms switch is on. onViewCreated builds OutsideTermsViewModel from the
 * injected factory and redraws the controls from each OutsideTermsData emitted. It also forwards
 * switch changes to the view model's setters. Continue saves the choices and accepts the terms
 * under launchLoading. The terms and privacy texts open web view or hygiene screens through the
 * view model's navigator.
 */
package com.zalvanix.screens.outsideTerms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.setPrivacy
import com.zalvanix.utils.setTermsAndConditionsWithHygiene
import javax.inject.Inject
import ui.base.BaseFragment
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class OutsideTermsFragment : BaseFragment() {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Set by injection; it must be in place before onViewCreated, because the view model is
     * created from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OutsideTermsViewModel>
    lateinit var viewModel: OutsideTermsViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val view = requireView()
        viewModel = createCalendarViewModel(
            ViewModelProvider(this, viewModelFactory),
            OutsideTermsViewModel::class.java,
            findNavController(),
            this.view,
            getFirebaseAnalytics()
        )


        // Each emission redraws the controls: the switch block is dimmed to 0.3 alpha, and the
        // continue button and both switches stay disabled, until termsSelected is true.
        observeWithViewLifecycle(viewModel.liveData) { data ->
            view.findViewById<ProgressBar>(R.id.progressBar)?.isVisible = data.isLoading
            view.findViewById<LinearLayout>(R.id.switchLayout)?.alpha =
                if (data.termsSelected) 1.0f
                else 0.3f
            view.findViewById<Button>(R.id.continueButton)?.isEnabled = data.termsSelected
            view.findViewById<SwitchMaterial>(R.id.pushNotificationsSwitch)?.isEnabled =
                data.termsSelected
            view.findViewById<SwitchMaterial>(R.id.newsletterSwitch)?.isEnabled = data.termsSelected

        }

        view.findViewById<SwitchMaterial>(R.id.termsAndConditionsSwitch)
            ?.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setTermsAndConditions(isChecked)
            }

        view.findViewById<SwitchMaterial>(R.id.pushNotificationsSwitch)
            ?.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setNotifications(isChecked)
            }


        view.findViewById<SwitchMaterial>(R.id.newsletterSwitch)
            ?.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setNewsletter(isChecked)
            }

        // The save is wrapped in the view model's launchLoading; OutsideTermsData supplies
        // withIsLoading for that helper to set the flag that shows the progress bar.
        view.findViewById<Button>(R.id.continueButton)
            ?.setOnClickListener { viewModel.launchLoading { viewModel.saveTermsAndProceedToDashboard() } }

        view.findViewById<TextView>(R.id.termsAndConditionsTxt)?.also {
            val termsUrl = "https://www.portal.example/agb/"
            // Locale "en" selects the alternate wording of the terms text.
            val isEnglish = viewModel.getLocale() == "en"
            it.setTermsAndConditionsWithHygiene(
                showAlternateText = isEnglish,
                onTermsClick = {
                    viewModel.navigator.navigate(
                        OutsideTermsFragmentDirections.ShowWebViewLogoScreen(
                            termsUrl
                        )
                    )
                },
                onHygieneClick = {
                    viewModel.navigator.navigate(
                        ShowHygieneScreenDirections(
                            viewModel.getLocale() == "en"
                        )
                    )
                },
            )
        }
        val tvPrivacyStatement = view.findViewById<TextView>(R.id.tvPrivacyStatement)
        val isEnglish = viewModel.getLocale() == "en"
        // The privacy text also switches wording for "en". When tapped, it opens its page in the
        // same web view screen as the terms.
        tvPrivacyStatement.setPrivacy(isEnglish) {
            val termsUrl = "https://portal.example/datenschutz/"
                viewModel.navigator.navigate(
                    OutsideTermsFragmentDirections.ShowWebViewLogoScreen(
                        termsUrl
                    )
                )
        }
    }

    /**
     * Calls proceedToDashboard directly, without the save and terms acceptance that the continue
     * button performs.
     */
    override fun popToStart() {
        viewModel.proceedToDashboard()
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_outside_terms, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
