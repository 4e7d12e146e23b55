/*
 * Confirms that a profile was created. It reads its navigation arguments and reveals a reminder
 * text when no payment method was added. The button then opens the dashboard, carrying only the
 * passed kamasysData.
 */
package com.zalvanix.screens.profileCreatedSuccessfully

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import ui.base.BaseFragment
import com.zalvanix.R
import com.zalvanix.utils.setSafeOnClickListener
import app.nav.global.ShowDashboardGlobalArgs

class ProfileCreatedSuccessfullyFragment : BaseFragment() {

    /**
     * Going back to start here pops only this single screen.
     */
    override fun popToStart() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle counts as a programming error and throws with the fragment in the
        // message.
        val arguments = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        val args = ProfileCreatedSuccessfullyFragmentArgs.fromBundle(arguments)

        if (!args.isAddedPaymentMethod) {
            view.findViewById<TextView>(R.id.tvDoNotForget)?.visibility = View.VISIBLE
        }

        view.findViewById<Button>(R.id.tvLetsGo)?.setSafeOnClickListener {
            // The button is disabled at once, so a second press cannot trigger a second
            // navigation.
            view.findViewById<Button>(R.id.tvLetsGo)?.isEnabled = false
            // Only kamasysData comes from the arguments. The five flags are all false, and the
            // last value is null.
            val globalAction =
                ShowDashboardGlobalArgs(
                    args.kamasysData,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null
                )
            findNavController().navigate(globalAction)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflate(R.layout.fragment_profile_created_successfully, container, false)
        return binding
    }

}
