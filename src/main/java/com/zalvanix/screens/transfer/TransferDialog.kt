/*
 * Shows a non-cancellable confirm dialog whose two buttons pass the user's answer to a
 * ScanViewModel. In onViewCreated, the view model comes from ViewModelUtils.createViewModel. That
 * call gets a provider built on the scan_navigation back stack entry's store and the injected
 * factory, plus the nav controller, the root view and firebaseAnalytics. viewModelFactory must be
 * injected before onViewCreated runs, and viewModel can be used only after it.
 */
package com.zalvanix.screens.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.zalvanix.R
import com.zalvanix.screens.scan.ScanViewModel
import com.zalvanix.utils.lifecycle.ViewModelFactory
import javax.inject.Inject
import ui.base.AnalyticsDialogFragment
import app.util.AppUtils as ViewModelUtils

class TransferDialog : AnalyticsDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScanViewModel>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_transfer, container, false)

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ScanViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = this.view
        // The view model is scoped to the scan navigation graph's back stack entry
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.scan_navigation) }
        val storeProducer: () -> ViewModelStore = { backStackEntry.value.viewModelStore }
        viewModel = ViewModelUtils.createViewModel(
            ViewModelProvider(ViewModelStoreOwner(storeProducer), factory),
            ScanViewModel::class.java,
            navController,
            rootView,
            firebaseAnalytics
        )
        // With cancelling off, back presses and outside taps leave the dialog open, so the user
        // has to answer with one of the two buttons below.
        isCancelable = false
        val approveButton = requireView().findViewById<Button>(R.id.dialogYes)
        approveButton.setOnClickListener {
            viewModel.onApprove()
        }
        requireView().findViewById<Button>(R.id.dialogNo).setOnClickListener {
            viewModel.onDeny()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
