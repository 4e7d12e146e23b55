/*
 * Dialog that asks the user to confirm deleting a SEPA payment method. In onStart the window is
 * sized to 95% of the screen width with wrap-content height, and its background is made
 * transparent. onViewCreated obtains a PaymentsViewModel from the main_navigation back stack
 * entry, so other screens scoped to that entry share the same instance. The Yes button forwards to
 * confirmPaymentDeletion and the No button dismisses the dialog. viewModelFactory must be assigned
 * before the view is created.
 */
package com.zalvanix.screens.sepaPayment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.util.AppUtils.Companion.createViewModel as obtainViewModel
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import payments.PaymentsViewModel
import ui.base.AnalyticsDialogFragment

class ConfirmSepaDeletionDialog : AnalyticsDialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * lateinit: reading this before it is assigned in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<PaymentsViewModel>
    lateinit var viewModel: PaymentsViewModel

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val windowmanager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowmanager.defaultDisplay.getMetrics(displayMetrics)
        // For a display 1080 px wide, the dialog becomes (1080 * 0.95).toInt() = 1026 px wide.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Transparent window background lets the layout's own background define the visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_delete_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val currentView = this.view
        // The view model is scoped to the main navigation graph's back stack entry
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.main_navigation) }
        // Because of lazy, the back stack lookup runs only when the provider first asks for the
        // store. NavController throws IllegalArgumentException at that point if main_navigation is
        // not on the back stack.
        val storeProducer = { backStackEntry.value.viewModelStore }
        viewModel = ViewModelProvider(object : ViewModelStoreOwner { override val viewModelStore get() = storeProducer() }, factory)
            .obtainViewModel(PaymentsViewModel::class.java, navController, currentView, viewModelHost())
        view.findViewById<Button>(R.id.dialogYes).setOnClickListener {
            // Yes does not dismiss the dialog here, unlike No.
            viewModel.confirmPaymentDeletion()
        }
        view.findViewById<Button>(R.id.dialogNo).setOnClickListener {
            dismiss()
        }
    }
}
