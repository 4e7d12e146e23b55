/*
 * Shows a confirmation dialog for deleting the user's account. The No button pops the dialog off
 * the back stack, and the Yes button calls deleteUsersAccount on a ProfileViewModel. That view
 * model is provided through an anonymous ViewModelStoreOwner whose store comes from the back stack
 * entry of R.id.more_navigation. The entry is looked up lazily, only when the provider first asks
 * for the store.
 */
package com.zalvanix.screens.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import com.zalvanix.screens.profile.ProfileViewModel
import com.zalvanix.utils.lifecycle.ViewModelFactory
import javax.inject.Inject
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class DeleteAccountDialog : AnalyticsDialogFragment() {

    lateinit var viewModel: ProfileViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileViewModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        val currentView = this.view
        // The view model is shared through the store of the more navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.more_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        // viewModel is lateinit, and the Yes listener reads it, so this assignment must happen
        // before any click can arrive.
        viewModel = ViewModelProvider(object : ViewModelStoreOwner { override val viewModelStore get() = storeProducer() }, viewModelFactory)
                .createCalendarViewModel(ProfileViewModel::class.java, navController, currentView, viewModelHost())

        isCancelable = true
        logger.e("User is trying to delete account")

        view.findViewById<Button>(R.id.dialogNo).setOnClickListener {
            findNavController().popBackStack()
        }

        view.findViewById<Button>(R.id.dialogYes).setOnClickListener {
            logger.e("User confirmed on deleting the account.Try to delete profile from user.")
            // Unlike the No button, this does not pop the dialog; the dialog stays open while
            // deletion runs.
            viewModel.deleteUsersAccount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_delete_account, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
