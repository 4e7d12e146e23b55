/*
 * Runs the sign-up payment step. It builds a SignUpPaymentsViewModel that is scoped to the main
 * navigation graph, or to the activity when that graph is not on the back stack. Each liveData
 * emission then redraws the name fields, the spinner and the three payment buttons. PayPal and
 * credit-card clicks go through viewModel.launchDropIn. The result comes back on dropInEvent,
 * which either saves a nonce or calls updateAndNavigate, both under launchLoading on
 * paymentsDispatcher. SEPA, skip and the info link navigate straight through viewModel.navigator.
 * Because viewModel is lateinit, anything that touches it before onViewCreated assigns it throws.
 */
package com.zalvanix.screens.signupPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalvanix.R
import com.zalvanix.session.getCurrency
import com.zalvanix.utils.CreditCardType
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import app.util.AppUtils.Companion.createViewModel as obtainViewModel
import app.util.AppUtils.Companion.setTextIfChanged
import javax.inject.Inject
import text.notNullOrEmpty
import ui.base.BaseFragment

class SignUpPaymentFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0

        /** Opens "Why is a payment method required?" with the user's currency. */
        fun showPaymentInfoDialog(fragment: SignUpPaymentFragment) = with(fragment) {
            // Runs with the fragment as receiver, so it reads the lateinit viewModel. Calling it
            // before onViewCreated throws UninitializedPropertyAccessException. It does the same
            // navigation as the whyPaymentRequiredText click listener.
            viewModel.navigator.navigate(SignUpPaymentFragmentDirections.showSignUpPaymentInfoDialog(getCurrency(viewModel.userRepository)))
        }
    }


    /**
     * Must be injected before onViewCreated, which hands it to both ViewModelProvider branches.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SignUpPaymentsViewModel>

    /**
     * Reassigned every time a view is created. It is public, so the companion helper can reach it.
     */
    lateinit var viewModel: SignUpPaymentsViewModel
    /**
     * isGlobal and kamasysData are read when each event or click happens, and are passed to the
     * save, update and SEPA navigation calls.
     */
    private val args: SignUpPaymentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val navController = findNavController()
        // Scope the view model to the main navigation graph, falling back to the activity
        viewModel = try {
            // getBackStackEntry throws IllegalArgumentException when main_navigation is not on the
            // back stack. The lazy delays that lookup until the provider reads viewModelStore
            // inside the try, so the catch below handles it; lazy also caches the entry after the
            // first read.
            val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.main_navigation) }
            // Forwards the back-stack entry's store. Fragments asking for the same class under
            // that entry therefore get one shared instance.
            val owner = object : ViewModelStoreOwner { override val viewModelStore get() = backStackEntry.value.viewModelStore }
            ViewModelProvider(owner, factory).obtainViewModel(
                SignUpPaymentsViewModel::class.java, navController, view, viewModelHost()
            )
        } catch (e: IllegalArgumentException) {
            // Activity scope. The view model then outlives this fragment and is shared with
            // anything else that uses the activity's store.
            ViewModelProvider(requireActivity(), factory).obtainViewModel(
                SignUpPaymentsViewModel::class.java, navController, view, viewModelHost()
            )
        }

        // Each emission rewrites the whole screen from data. The safe calls skip any view that the
        // inflated layout lacks.
        viewModel.liveData.observeWithViewLifecycle { data ->
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.apply {
                visibility = if (data.isLoading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            requireView().findViewById<TextInputEditText>(R.id.firstNameTxt)?.setTextIfChanged(data.firstName)
            // The error is a string resource id. A null id clears the error shown on the layout.
            requireView().findViewById<TextInputLayout>(R.id.firstNameInput)?.error = data.firstNameError?.let { getString(it) }
            // The end icon appears only while notNullOrEmpty is true for the name held in data.
            requireView().findViewById<TextInputLayout>(R.id.firstNameInput)?.isEndIconVisible = data.firstName.notNullOrEmpty()
            requireView().findViewById<TextInputEditText>(R.id.lastNameTxt)?.setTextIfChanged(data.lastName)
            requireView().findViewById<TextInputLayout>(R.id.lastNameInput)?.error = data.lastNameError?.let { getString(it) }
            requireView().findViewById<TextInputLayout>(R.id.lastNameInput)?.isEndIconVisible = data.lastName.notNullOrEmpty()

            // When buttonsEnabled is false, all three buttons drop to 40% opacity and are
            // disabled, so their click listeners do not fire on touch.
            requireView().findViewById<ConstraintLayout>(R.id.payPalButton)?.alpha = if (data.buttonsEnabled) 1f else 0.4f
            requireView().findViewById<ConstraintLayout>(R.id.payPalButton)?.isEnabled = data.buttonsEnabled
            requireView().findViewById<ConstraintLayout>(R.id.creditCardButton)?.alpha = if (data.buttonsEnabled) 1f else 0.4f
            requireView().findViewById<ConstraintLayout>(R.id.creditCardButton)?.isEnabled = data.buttonsEnabled
            requireView().findViewById<ConstraintLayout>(R.id.sepaButton)?.alpha = if (data.buttonsEnabled) 1f else 0.4f
            requireView().findViewById<ConstraintLayout>(R.id.sepaButton)?.isEnabled = data.buttonsEnabled

            // A selected method swaps the add icon for the edit icon and the grey outline for the
            // orange outline. The credit-card and SEPA blocks below follow the same pattern.
            val paypalManageIcon =
                if (data.isPayPalSelected) R.drawable.payment_edit_icon else R.drawable.payment_add_icon
            val paypalButtonBackground = if (data.isPayPalSelected) R.drawable.white_rounded_orange_1stroke_button_background_ripple else R.drawable.white_rounded_grey_stroke_background_ripple
            requireView().findViewById<ConstraintLayout>(R.id.payPalButton)?.background = ContextCompat.getDrawable(requireContext(), paypalButtonBackground)
            requireView().findViewById<ImageView>(R.id.paypalManageButton)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), paypalManageIcon))
            requireView().findViewById<ImageView>(R.id.paypalSmallImg)?.visibility = if (data.isPayPalSelected) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.paypalEmailTxt)?.visibility = if (data.isPayPalSelected) View.VISIBLE else View.GONE
            // The email is written even while hidden. A null payPalDetails gives null text, which
            // clears it.
            requireView().findViewById<TextView>(R.id.paypalEmailTxt)?.text = data.payPalDetails?.email
            // The large PayPal image is the inverse of the small image and the email, so exactly
            // one of the two presentations shows.
            requireView().findViewById<ImageView>(R.id.paypalImg)?.visibility = if (data.isPayPalSelected) View.GONE else View.VISIBLE

            val creditCardManageIcon = if (data.isCreditCardSelected) R.drawable.payment_edit_icon else R.drawable.payment_add_icon
            requireView().findViewById<ImageView>(R.id.creditCardManageButton)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), creditCardManageIcon))

            val creditCardButtonBackground = if (data.isCreditCardSelected) R.drawable.white_rounded_orange_1stroke_button_background_ripple else R.drawable.white_rounded_grey_stroke_background_ripple
            requireView().findViewById<ConstraintLayout>(R.id.creditCardButton)?.background = ContextCompat.getDrawable(requireContext(), creditCardButtonBackground)
            // The generic card row and the single brand image swap places on selection.
            requireView().findViewById<LinearLayout>(R.id.allCardsLayout)?.visibility = if (data.isCreditCardSelected) View.GONE else View.VISIBLE
            requireView().findViewById<ImageView>(R.id.myCardImg)?.visibility = if (data.isCreditCardSelected) View.VISIBLE else View.GONE
            // Picks the brand image. Any other type, or null creditCardDetails, leaves whatever
            // image myCardImg already had; for example, VISA shows bt_ic_visa.
            when (data.creditCardDetails?.creditCardType) {
                CreditCardType.MAESTRO -> {
                    requireView().findViewById<ImageView>(R.id.myCardImg)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bt_ic_maestro))
                }

                CreditCardType.VISA -> {
                    requireView().findViewById<ImageView>(R.id.myCardImg)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bt_ic_visa))
                }

                CreditCardType.AMERICAN_EXPRESS -> {
                    requireView().findViewById<ImageView>(R.id.myCardImg)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bt_ic_amex))
                }

                CreditCardType.MASTER_CARD -> {
                    requireView().findViewById<ImageView>(R.id.myCardImg)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bt_ic_mastercard))
                }

                else -> {}
            }
            requireView().findViewById<TextView>(R.id.creditCardNumber)?.visibility = if (data.isCreditCardSelected) View.VISIBLE else View.GONE
            // Rebuilt on every emission whether or not a card is selected. For example, last4
            // "4242" shows as "**** **** **** 4242", and visibility decides whether it is seen.
            requireView().findViewById<TextView>(R.id.creditCardNumber)?.text = "**** **** **** ${data.creditCardDetails?.last4}"

            val sepaManageIcon =
                if (data.isSepaSelected) R.drawable.payment_edit_icon else R.drawable.payment_add_icon
            requireView().findViewById<ImageView>(R.id.sepaManageButton)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), sepaManageIcon))

            val sepaButtonBackground =  if (data.isSepaSelected) R.drawable.white_rounded_orange_1stroke_button_background_ripple else R.drawable.white_rounded_grey_stroke_background_ripple
            requireView().findViewById<ConstraintLayout>(R.id.sepaButton)?.background = ContextCompat.getDrawable(requireContext(), sepaButtonBackground)
            requireView().findViewById<TextView>(R.id.sepaNumber)?.visibility = if (data.isSepaSelected) View.VISIBLE else View.GONE
            // Same masking as the card number, taken from sepaDetails.last4.
            requireView().findViewById<TextView>(R.id.sepaNumber)?.text = "**** **** **** ${data.sepaDetails?.last4}"
        }

        // Set once, outside the observer. In the global flow the auth indicator and the skip link
        // stay hidden.
        requireView().findViewById<ImageView>(R.id.authIndicator).visibility = if (args.isGlobal) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.skipStepText).visibility = if (args.isGlobal) View.GONE else View.VISIBLE

        // Branching on the pair: when first is true and the value read through second's x then t
        // is non-null, that value is saved as the nonce. Both a false or null first and a missing
        // nonce fall through to updateAndNavigate.
        viewModel.dropInEvent.observeWithViewLifecycle {
            val isGlobal = args.isGlobal
            val kamasysData = args.kamasysData
            if (it?.first == true) {
                val nonce = it.second?.x?.t
                if (nonce != null) {
                    // Both outcomes run on paymentsDispatcher through launchLoading, and receive
                    // the arguments captured when the event arrived.
                    viewModel.launchLoading(viewModel.paymentsDispatcher) {
                        viewModel.savePaymentNonce(nonce, isGlobal, kamasysData)
                    }
                } else {
                    viewModel.launchLoading(viewModel.paymentsDispatcher) {
                        viewModel.updateAndNavigate(isGlobal, kamasysData)
                    }
                }
            } else {
                viewModel.launchLoading(viewModel.paymentsDispatcher) {
                    viewModel.updateAndNavigate(isGlobal, kamasysData)
                }
            }
        }

        // Keeps the soft keyboard hidden when the screen opens, even though it has text fields.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        Utility.changeStatusBarColor(requireActivity(),R.color.offWhite)
        requireView().findViewById<ConstraintLayout>(R.id.payPalButton)?.setOnClickListener {
            // PayPal and credit card share launchDropIn and differ only in the boolean and the
            // launcher class that wraps this fragment.
            viewModel.launchDropIn(false, PaymentDropInLauncher(this))
        }
        requireView().findViewById<ConstraintLayout>(R.id.sepaButton)?.setOnClickListener {
            // SEPA skips the drop-in and navigates directly to its own screen with the same
            // arguments.
            viewModel.navigator.navigate(ShowSignUpSepaPaymentScreen(args.isGlobal, args.kamasysData))
        }
        requireView().findViewById<ConstraintLayout>(R.id.creditCardButton)?.setOnClickListener {
            viewModel.launchDropIn(true, SetupDropInLauncher(this))
        }
        requireView().findViewById<TextView>(R.id.skipStepText)?.setOnClickListener {
            // Always passes isGlobal = false. This matches the fact that the skip link is visible
            // only outside the global flow.
            viewModel.navigator.navigate(
                SignUpPaymentFragmentDirections.actionSignUpPaymentFragmentToSignUpFinishFragment(
                isGlobal = false
            ))
        }
        requireView().findViewById<TextView>(R.id.whyPaymentRequiredText)?.setOnClickListener {
            // The currency is read at click time, so it reflects the repository's state when the
            // user taps.
            val currency = getCurrency(viewModel.userRepository)
            viewModel.navigator.navigate(
                SignUpPaymentFragmentDirections.showSignUpPaymentInfoDialog(
                    currency
                )
            )
        }
        // The empty listener makes the root clickable, so it consumes taps instead of letting them
        // pass to views beneath it.
        requireView().findViewById<ConstraintLayout>(R.id.root)
            ?.setOnClickListener { }
        // A new watcher is attached for each created view. Edits to the name fields go back
        // through the watchers, which hold this fragment.
        requireView().findViewById<TextInputEditText>(R.id.firstNameTxt)
            ?.addTextChangedListener(FirstNameTextWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.lastNameTxt)
            ?.addTextChangedListener(LastNameTextWatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sign_up_payment, container, false)
    }

    /**
     * Needs viewModel to be assigned already. It delegates clearing to clearSubscriptions.
     */
    override fun popToStart() {
        viewModel.clearSubscriptions()
    }
}
