/*
 * Binds the SEPA form both ways to the shared sign-up payment state and launches the save.
 * liveData pushes names, IBAN, error texts and the spinner into the views. Text watchers carry
 * typing back. The save button reads the navigation arguments and runs saveSepaPayment on the
 * payments dispatcher.
 */
package com.zalvanix.screens.signupPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import javax.inject.Inject
import ui.base.BaseFragment

/**
 * Sign-up step: account holder names and IBAN for a SEPA mandate. Shares SignUpPaymentsViewModel
 * with SignUpPaymentFragment (main_navigation scope), so names typed there are kept.
 */
class SignUpSepaPaymentFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set by injection before onViewCreated, which needs it to build the provider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SignUpPaymentsViewModel>
    lateinit var viewModel: SignUpPaymentsViewModel
    private val args: SignUpSepaPaymentFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sepa_payment_method, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBackStackEntry throws IllegalArgumentException when main_navigation is not on the
        // back stack. The activity's store is then used, so the entered names still survive,
        // though for the activity's lifetime.
        val provider = try {
            val backStackEntry = findNavController().getBackStackEntry(R.id.main_navigation)
            ViewModelProvider(object : ViewModelStoreOwner { override val viewModelStore get() = backStackEntry.viewModelStore }, viewModelFactory)
        } catch (e: IllegalArgumentException) {
            ViewModelProvider(requireActivity(), viewModelFactory)
        }
        viewModel = AppUtils.createViewModel(provider, SignUpPaymentsViewModel::class.java, findNavController(), view, firebaseAnalytics)

        val firstName = view.findViewById<TextInputEditText>(R.id.firstNameTxt)
        val lastName = view.findViewById<TextInputEditText>(R.id.lastNameTxt)
        val iban = view.findViewById<TextInputEditText>(R.id.ibanTxt)
        viewModel.liveData.observe(viewLifecycleOwner) { data ->
            view.findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (data.isLoading) View.VISIBLE else View.GONE
            // setText only runs when the text differs, comparing null as "". This keeps the cursor
            // in place and stops the echo of the user's own typing from firing the text watchers
            // again. For example, an empty field and a null name cause no setText.
            if (firstName.text?.toString() != data.firstName.orEmpty()) firstName.setText(data.firstName)
            if (lastName.text?.toString() != data.lastName.orEmpty()) lastName.setText(data.lastName)
            if (iban.text?.toString() != data.iban.orEmpty()) iban.setText(data.iban)
            // A null resource id sets the error to null, which clears any error shown before.
            firstName.error = data.firstNameError?.let(::getString)
            lastName.error = data.lastNameError?.let(::getString)
            iban.error = data.ibanErrorRes?.let(::getString)
        }
        firstName.addTextChangedListener(SepaAccountNameWatcher(this))
        lastName.addTextChangedListener(SepaBankCodeWatcher(this))
        iban.addTextChangedListener(SepaIbanWatcher(this))

        view.findViewById<View>(R.id.backButton)?.setOnClickListener { viewModel.navigateBack() }
        view.findViewById<View>(R.id.saveButton)?.setOnClickListener {
            // Read here, so the launched block captures plain values rather than reaching back
            // into the fragment.
            val isGlobal = args.isGlobal
            val kamasysData = args.kamasysData
            viewModel.launchLoading(viewModel.paymentsDispatcher) { viewModel.saveSepaPayment(isGlobal, kamasysData) }
        }
    }

    /**
     * Reads viewModel, which is set only in onViewCreated.
     */
    override fun popToStart() {
        viewModel.navigateBack()
    }
}
