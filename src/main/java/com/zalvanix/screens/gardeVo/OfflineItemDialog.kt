/*
 * Shows a dialog for an offline item with three actions. Close only dismisses the dialog.
 * contactUs is handled by ClickDispatcher, which receives this dialog and 1. reportProblem
 * dismisses the dialog and then opens a chooser for an email intent prefilled with a recipient, a
 * subject and body text.
 */
package com.zalvanix.screens.gardeVo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import com.zalvanix.R
import ui.base.AnalyticsDialogFragment

class OfflineItemDialog : AnalyticsDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_offline_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups have no safe call, so the layout must contain closeButton, contactUs and
        // reportProblem, or a NullPointerException is thrown here.
        requireView().findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.contactUs).setOnClickListener(app.gardevo.ClickDispatcher(this, 1))
        requireView().findViewById<Button>(R.id.reportProblem).setOnClickListener {
            dismiss()

            val intent = Intent(Intent.ACTION_VIEW)
            // The mailto: scheme with ACTION_VIEW targets apps that handle email, and the
            // recipient goes in EXTRA_EMAIL rather than in the URI.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Problem with an item ...")
            intent.putExtra(Intent.EXTRA_TEXT, "Write your text here")

            try {
                // If no activity can be started for the chooser, the exception is caught and a
                // short toast is shown instead.
                startActivity(Intent.createChooser(intent, "Report"))
            } catch (ex: ActivityNotFoundException) {
               Toast.makeText(requireContext(), getString(R.string.log_no_support_email_app_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
