/*
 * Serves three different screens with one click listener type. onClick casts target and argument
 * to the types that the chosen action expects, so pairing the wrong objects with an action fails
 * with a ClassCastException only when the view is tapped. Action 0 navigates through the
 * notifications view model. Action 1 rewrites the return view model's state twice. Any other
 * action passes the Google sign-in intent to the fragment.
 */
package com.zalvanix.screens.notifications

import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.zalvanix.screens.returnScreen.ReturnProductAdapter
import com.zalvanix.screens.returnScreen.ReturnScreenData
import com.zalvanix.screens.signup.SignUpFragment
import com.zalvanix.utils.Notification
import com.zalvanix.utils.NotificationType
import com.zalvanix.utils.ScanItem

/**
 * Click listener shared by several screens; [action] selects the handler:
 * 0 opens a notification, 1 toggles a returned product, anything else starts Google sign-in.
 */
class ActionClickListener (
    val target: Any,
    val argument: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val item = target as Notification
                val viewModel = argument as NotificationsAdapter
                // In-app notifications open a dialog that carries the whole item. Any other type
                // opens its link in a web view, and a null or empty link makes the click do
                // nothing.
                if (item.type == NotificationType.IN_APP) {
                    viewModel.viewModel.subscriptions.navigate(
                        NotificationsFragmentDirections
                            .showNotificationDialog(notification = item)
                    )
                } else {
                    item.link?.takeIf { it.isNotEmpty() }?.let {
                        viewModel.viewModel.subscriptions.navigate(
                            NotificationsFragmentDirections.showWebViewLogoScreen(it)
                        )
                    }
                }
            }
            1 -> {
                val adapter = target as ReturnProductAdapter
                val data = argument as ScanItem
                val returnViewModel = adapter.viewModel
                val state: ReturnScreenData = returnViewModel.getViewState
                // Items are matched on product id, so every item with a matching id flips its
                // isSelected flag. This includes items where both sides resolve to a null id.
                returnViewModel.updateState(
                    state.withItems(returnViewModel.getViewState.items.map { item ->
                        if (item.products?.id == data.products?.id) {
                            item.copy(isSelected = !item.isSelected)
                        } else item
                    })
                )
                // State is read again after the first update, so areAllSelected is computed from
                // the toggled items. An empty list yields true.
                val updated: ReturnScreenData = returnViewModel.getViewState
                returnViewModel.updateState(
                    updated.copy(areAllSelected = returnViewModel.getViewState.items.all { it.isSelected })
                )
            }
            else -> {
                // The fragment must already have registered activityResultLauncher before the
                // first click, since launch is called on it directly.
                val fragment = target as SignUpFragment
                val googleSignInClient = argument as GoogleSignInClient
                // The sign-in result is delivered to the fragment's activityResultLauncher.
                fragment.activityResultLauncher.launch(googleSignInClient.signInIntent)
            }
        }
    }
}
