/*
 * Shows a blocking prompt that sends the user to this app's store listing. onStart sizes the
 * dialog window from the screen width and clears its background each time the dialog starts.
 * onViewCreated logs the prompt, turns off cancelling and wires the dialogYes view.
 */
package com.zalvanix.screens.update

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.zalvanix.R
import ui.base.AnalyticsDialogFragment

class UpdateDialog : AnalyticsDialogFragment() {


    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.alert_update_dialog, container, false)

    override fun onStart() {
        super.onStart()
        val display = DisplayMetrics()
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(display)
        val width = WindowManager.LayoutParams.WRAP_CONTENT
        // The first setLayout argument is the width, so the window spans 95% of the screen width
        // and wraps its content in height; a 1080 px wide screen gives 1026 px after toInt
        // truncates.
        val height = display.widthPixels * .95
        dialog?.window?.setLayout(height.toInt(), width)
        // A transparent window background lets only the layout's own drawing show around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.e("Showing Update Dialog -> requires app update")
        isCancelable = false
        requireView().findViewById<TextView>(R.id.dialogYes).setOnClickListener {
            try {
                // The market scheme opens the listing for this package name, and the activity is
                // finished only when startActivity returns without throwing.
                val marketUri = Uri.parse("market://details?id=" + requireContext().packageName)
                requireContext().startActivity(Intent(Intent.ACTION_VIEW, marketUri))
                requireActivity().finish()
            } catch (e: Exception) {

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
