/*
 * Shows a complete-profile prompt that cannot be cancelled and hides the return option; the OK
 * text and the cross both just dismiss it. In onViewCreated it builds a DashboardViewModel through
 * the injected factory, keeping it in the store of the main navigation graph's back-stack entry,
 * and then sets up the views. viewModelFactory must be injected before onViewCreated runs.
 */
package com.zalvanix.screens.completeProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import com.zalvanix.screens.dashboard.DashboardViewModel
import com.zalvanix.utils.lifecycle.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_complete_profile.*
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class CompleteProfileDialog : AnalyticsDialogFragment() {

   @Inject
   lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>

   lateinit var viewModel: DashboardViewModel

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val controller = findNavController()

      val container = this.view
      // The view model is scoped to the main navigation graph
      val mainNavGraphEntry: Lazy<NavBackStackEntry> = lazy {
         // The entry is looked up only when the store is first read; getBackStackEntry throws
         // IllegalArgumentException if main_navigation is not on the back stack.
         findNavController().getBackStackEntry(R.id.main_navigation)
      }
      val storeProvider: () -> ViewModelStore = {
         mainNavGraphEntry.value.viewModelStore
      }
      // The lambda acts as the owner's store getter, so the graph lookup waits until the provider
      // needs the store.
      val provider = ViewModelProvider(ViewModelStoreOwner(storeProvider), viewModelFactory)

      viewModel = provider.createCalendarViewModel(
         DashboardViewModel::class.java, controller, container, firebaseAnalytics
      )

      // Back presses and outside taps no longer close the dialog; in this code only the OK and
      // cross listeners call dismiss.
      isCancelable = false
      logger.e("Show CompleteProfile dialog")

      // The layout is shared with CompleteProfileWithReturnDialog, so this variant has to hide the
      // return option explicitly.
      tvWantToReturn?.isVisible = false

      tvOk?.apply {
         setOnClickListener {
            dismiss()
         }
      }

      ivCross?.apply {
         setOnClickListener {
            dismiss()
         }
      }

   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.dialog_complete_profile, container, false)
   }
}
