/*
 * Dialog fragment that inflates dialog_hygiene and fills its description with
 * setTermsAndConditions, chosen by the isEnglish navigation argument. The link callback navigates
 * to the web view screen, and the OK button closes the dialog.
 */
package com.zalvanix.screens.hygiene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvanix.R
import com.zalvanix.utils.setTermsAndConditions
import kotlinx.android.synthetic.main.dialog_hygiene.*
import ui.base.AnalyticsDialogFragment

class HygieneDialog : AnalyticsDialogFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read lazily through fromBundle, which fails if isEnglish is absent.
        val args: HygieneDialogArgs by navArgs()
        // The synthetic view ids need the inflated view, so this runs here rather than in
        // onCreateView.
        hygieneDescription.setTermsAndConditions(args.isEnglish) {
            findNavController().navigate(HygieneDialogDirections.showWebViewLogoScreen())
        }
        tvOk.apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_hygiene, container, false)
    }
}
