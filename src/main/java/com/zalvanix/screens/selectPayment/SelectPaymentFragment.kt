/*
 * Shows the saved payment methods and lets the user add PayPal, a card or SEPA, or manage SEPA.
 * The view model is scoped to the main_navigation back stack entry, falling back to the activity,
 * so it is shared with the SEPA screens. liveData drives the spinner and the three masked method
 * rows. dropInEvent carries the Drop-in result and either saves the nonce or reloads the payments.
 * Each launch runs on the view model's paymentsDispatcher. Every view creation starts by
 * refreshing the payments.
 */
package com.zalvanix.screens.selectPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.util.AppUtils
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import javax.inject.Inject
import payments.BraintreeDropInLauncher
import payments.BraintreeDropInStarter
import payments.CallRefreshPaymentsAction
import payments.PaymentsViewModel
import payments.SavePaymentNonceAction
import ui.base.BaseFragment

/**
 * The user's payment methods after sign-up (from the profile): PayPal and card through Braintree
 * Drop-in, SEPA through the SEPA screen; a saved SEPA mandate can be deleted. Shares its
 * PaymentsViewModel with SepaPaymentFragment and ConfirmSepaDeletionDialog (main_navigation scope).
 */
class SelectPaymentFragment : BaseFragment() {

    /**
     * Must be injected before onViewCreated, which reads it to build the provider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PaymentsViewModel>
    lateinit var viewModel: PaymentsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sign_up_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBackStackEntry throws IllegalArgumentException when main_navigation is not on the
        // back stack. In that case the view model comes from the activity's store instead, and is
        // shared more widely.
        val provider = try {
            val backStackEntry = findNavController().getBackStackEntry(R.id.main_navigation)
            ViewModelProvider(object : ViewModelStoreOwner { override val viewModelStore get() = backStackEntry.viewModelStore }, viewModelFactory)
        } catch (e: IllegalArgumentException) {
            ViewModelProvider(requireActivity(), viewModelFactory)
        }
        viewModel = AppUtils.createViewModel(provider, PaymentsViewModel::class.java, findNavController(), view, firebaseAnalytics)

        // Sign-up only parts of the shared layout.
        listOf(R.id.authIndicator, R.id.skipStepText, R.id.firstNameInput, R.id.lastNameInput).forEach {
            view.findViewById<View>(it)?.visibility = View.GONE
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added on recreation.
        viewModel.liveData.observe(viewLifecycleOwner) { data ->
            view.findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (data.isLoading) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.paypalEmailTxt)?.apply {
                visibility = if (data.payPal != null) View.VISIBLE else View.GONE
                text = data.payPal?.email
            }
            view.findViewById<TextView>(R.id.creditCardNumber)?.apply {
                visibility = if (data.creditCard != null) View.VISIBLE else View.GONE
                text = "**** **** **** ${data.creditCard?.last4}"
            }
            view.findViewById<TextView>(R.id.sepaNumber)?.apply {
                visibility = if (data.sepa != null) View.VISIBLE else View.GONE
                text = "**** **** **** ${data.sepa?.last4}"
            }
        }

        // The Drop-in result arrives through MainActivity (request code 321) and the registry.
        viewModel.dropInEvent.observe(viewLifecycleOwner) { event ->
            val nonce = event?.second?.x?.t
            // The nonce is saved only when the event's first value is true and a nonce is present.
            // Any other event, including a null one, only reloads the payments.
            if (event?.first == true && nonce != null) {
                viewModel.launchLoading(viewModel.paymentsDispatcher) { SavePaymentNonceAction(viewModel, nonce)() }
            } else {
                viewModel.launchLoading(viewModel.paymentsDispatcher) { CallRefreshPaymentsAction(viewModel)() }
            }
        }

        view.findViewById<View>(R.id.payPalButton)?.setOnClickListener {
            // PayPal and card differ only in the flag (false for PayPal, true for card) and in the
            // launcher type passed with this fragment.
            viewModel.configureDropIn(false, BraintreeDropInLauncher(this))
        }
        view.findViewById<View>(R.id.creditCardButton)?.setOnClickListener {
            viewModel.configureDropIn(true, BraintreeDropInStarter(this))
        }
        view.findViewById<View>(R.id.sepaButton)?.setOnClickListener {
            viewModel.subscriptions.navigateTo(R.id.sepaPaymentFragment)
        }
        view.findViewById<View>(R.id.sepaManageButton)?.setOnClickListener {
            // With a saved SEPA mandate the button opens the deletion dialog. Without one, it
            // opens the SEPA form to add a mandate.
            val target = if (viewModel.getLiveValue().sepa != null) R.id.confirmSepaDeletionDialog else R.id.sepaPaymentFragment
            viewModel.subscriptions.navigateTo(target)
        }

        // Runs on each view creation, including a return from the SEPA screens, so the rows
        // reflect any change made there.
        viewModel.launchLoading(viewModel.paymentsDispatcher) { viewModel.refreshPayments() }
    }

    /**
     * Reads viewModel, which is set only in onViewCreated.
     */
    override fun popToStart() {
        viewModel.navigateBack()
    }
}
