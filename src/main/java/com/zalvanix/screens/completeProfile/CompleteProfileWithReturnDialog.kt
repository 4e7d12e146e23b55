/*
 * Shows the same complete-profile layout as CompleteProfileDialog, but with the return option
 * visible; OK, return and the cross all just dismiss it. Each time the dialog starts, onStart
 * resizes the dialog window. onViewCreated builds a ScanViewModel scoped to this dialog rather
 * than to a navigation graph.
 */
package com.zalvanix.screens.completeProfile

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import com.zalvanix.screens.scan.ScanViewModel
import com.zalvanix.utils.lifecycle.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_complete_profile.*
import session.SessionHelper
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class CompleteProfileWithReturnDialog : AnalyticsDialogFragment() {

   @Inject
   lateinit var viewModelFactory: ViewModelFactory<ScanViewModel>

   lateinit var viewModel: ScanViewModel

   @Inject
   lateinit var sessionHelper: SessionHelper

   /**
    * By onStart the dialog and its window exist, so the size set here applies.
    */
   override fun onStart() {
      super.onStart()

      val dm = DisplayMetrics()
      val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
      windowManager.defaultDisplay.getMetrics(dm)
      // The width is 95% of the screen width in pixels, truncated: 1080 px gives 1026 px. The
      // height wraps the content.
      val width = (dm.widthPixels * 0.95).toInt()
      dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
      // A transparent window background leaves only the layout's own background visible.
      dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val controller = findNavController()
      val container = this.view

      // Because it is scoped to this fragment, the view model is cleared when the dialog is
      // destroyed.
      viewModel = ViewModelProvider(this, viewModelFactory).createCalendarViewModel(
         ScanViewModel::class.java, controller, container, firebaseAnalytics
      )

      isCancelable = false

      logger.e("Show CompleteProfileWithReturn dialog")

      tvWantToReturn?.isVisible = true

      tvOk?.apply {
         setOnClickListener {
            dismiss()
         }
      }

      // Here the return option behaves like OK: it only dismisses the dialog.
      tvWantToReturn?.apply {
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

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      return inflater.inflate(R.layout.dialog_complete_profile, container, false)
   }
}
