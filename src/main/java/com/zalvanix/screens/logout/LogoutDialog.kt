/*
 * Shows a logout confirmation dialog and gets a LogoutViewModel scoped to this fragment once the
 * view exists. Logout passes a LogoutAction wrapping this dialog to the view model, while "stay
 * logged in" and the cross icon only dismiss. viewModelFactory must be injected before
 * onViewCreated, because the lateinit viewModel is built from it there.
 */
package com.zalvanix.screens.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import navigation.NavHelper as FragmentHelpers
import javax.inject.Inject
import app.logout.LogoutAction
import app.logout.LogoutViewModel
import app.util.AppUtils as RelevoUtils

class LogoutDialog : AnalyticsDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LogoutViewModel>

    lateinit var viewModel: LogoutViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_logout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the provider uses this fragment as owner, the view model is kept only as long as
        // this dialog and is not shared with the host activity.
        viewModel = RelevoUtils.createCalendarViewModel(
            ViewModelProvider(this, viewModelFactory),
            LogoutViewModel::class.java,
            FragmentHelpers.from(this),
            view,
            getFirebaseAnalytics(),
        )
        // Each lookup uses a safe call, so a layout without one of these ids leaves that button
        // without a listener instead of crashing.
        view.findViewById<Button>(R.id.tvLogout)?.setOnClickListener {
            viewModel.performLogout(LogoutAction(this))
        }
        view.findViewById<Button>(R.id.tvStayLoggedIn)?.setOnClickListener {
            dismiss()
        }
        view.findViewById<ImageView>(R.id.ivCross)?.setOnClickListener {
            dismiss()
        }
    }
}
