/*
 * Form for entering a SEPA holder name and IBAN, backed by a PaymentsViewModel shared through the
 * main_navigation back stack entry, or through the activity when that entry is absent. The
 * liveData observer pushes state into the views: the progress bar, the field texts, and field
 * errors resolved from string resource ids. A second observer toggles a notice for CHF. Edits
 * travel back to the view model through one text watcher per field, so data loops from watchers to
 * the view model and back through liveData. Save, back and popToStart all delegate to the view
 * model.
 */
package com.zalvanix.screens.sepaPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.util.AppUtils.Companion.createViewModel as obtainViewModel
import app.util.AppUtils.Companion.setTextIfChanged
import com.google.android.material.textfield.TextInputEditText
import com.zalvanix.R
import com.zalvanix.screens.listview.KeyboardHideClickListener
import com.zalvanix.utils.lifecycle.HasViewLifecycleOwner
import com.zalvanix.utils.lifecycle.ViewModelFactory
import payments.PaymentsViewModel
import sepa.watchers.SepaFirstFieldWatcher
import sepa.watchers.SepaSecondFieldWatcher
import sepa.watchers.SepaThirdFieldWatcher
import ui.base.BaseFragment

class SepaPaymentFragment : BaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Must be assigned before onViewCreated runs, because it is read there as a lateinit.
     */
    lateinit var viewModelFactory: ViewModelFactory<PaymentsViewModel>
    lateinit var viewModel: PaymentsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sepa_payment_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val currentView = this.view
        // The lazy lookup runs while the provider resolves the store, which happens inside this
        // try. That is why its IllegalArgumentException reaches the catch.
        viewModel = try {
            val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.main_navigation) }
            val storeProducer = { backStackEntry.value.viewModelStore }
            ViewModelProvider(object : ViewModelStoreOwner { override val viewModelStore get() = storeProducer() }, factory)
                .obtainViewModel(PaymentsViewModel::class.java, navController, currentView, viewModelHost())
        } catch (e: IllegalArgumentException) {
            // Main navigation graph is not on the back stack: share the view model through the activity
            ViewModelProvider(requireActivity(), factory)
                .obtainViewModel(PaymentsViewModel::class.java, navController, currentView, viewModelHost())
        }
        HasViewLifecycleOwner.observeWithViewLifecycle(this, viewModel.liveData) {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            // Field text is written through setTextIfChanged, while the watchers attached below
            // send user edits to the view model.
            requireView().findViewById<TextInputEditText>(R.id.firstNameTxt)?.setTextIfChanged(it.firstName)
            requireView().findViewById<TextInputEditText>(R.id.lastNameTxt)?.setTextIfChanged(it.lastName)
            requireView().findViewById<TextInputEditText>(R.id.ibanTxt)?.setTextIfChanged(it.iban)
            // The error values are string resource ids. A null id makes let yield null, which
            // clears the field's error message.
            requireView().findViewById<TextView>(R.id.firstNameTxt)?.error = it.firstNameError?.let(::getString)
            requireView().findViewById<TextView>(R.id.lastNameTxt)?.error = it.lastNameError?.let(::getString)
            requireView().findViewById<TextView>(R.id.ibanTxt)?.error = it.ibanError?.let(::getString)
        }
        HasViewLifecycleOwner.observeWithViewLifecycle(this, viewModel.currentCurrency) {
            // Only the exact value "CHF" shows the restriction text; any other value hides it.
            requireView().findViewById<TextView>(R.id.sepaEuroRestrictionTxt)?.visibility = if (it == "CHF") View.VISIBLE else View.GONE

        }
        requireView().findViewById<Button>(R.id.backButton)?.setOnClickListener {
            // The back button uses popToStart, so it navigates through the view model rather than
            // calling NavController directly.
            popToStart()
        }
        // Tapping the empty root area goes to the shared sepaInstance listener.
        requireView().findViewById<ConstraintLayout>(R.id.root)?.setOnClickListener(KeyboardHideClickListener.sepaInstance)
        requireView().findViewById<Button>(R.id.saveButton)?.setOnClickListener {
            viewModel.saveOrUpdateSepa()
        }
        // Each field gets its own watcher class, constructed with this fragment.
        requireView().findViewById<TextInputEditText>(R.id.firstNameTxt)?.addTextChangedListener(SepaFirstFieldWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.lastNameTxt)?.addTextChangedListener(SepaSecondFieldWatcher(this))
        requireView().findViewById<TextInputEditText>(R.id.ibanTxt)?.addTextChangedListener(SepaThirdFieldWatcher(this))

    }

    /**
     * Requires viewModel to be initialized, so calls made before onViewCreated would throw.
     */
    override fun popToStart() {
        viewModel.navigateBack()
    }
}
