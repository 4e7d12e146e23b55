/*
 * Shows an information dialog from the dialog_cant_extend_info layout; onCreateView inflates the
 * view, then onViewCreated wires the close button to dismiss it.
 */
package com.zalvanix.screens.cantExtendInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import kotlinx.android.synthetic.main.dialog_cant_extend_info.*

class CantExtendInfoDialog : AnalyticsDialogFragment() {

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // closeButton may be null, so if it is missing no listener is set.
      closeButton?.setOnClickListener {
         dismiss()
      }
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      return inflater.inflate(R.layout.dialog_cant_extend_info, container, false)
   }
}
