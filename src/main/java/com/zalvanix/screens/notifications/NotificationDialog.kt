/*
 * Shows one notification in a dialog and marks notifications as read whenever the dialog closes.
 * The notification comes from the navigation arguments and is copied into the view model's screen
 * data. A single observer then draws the title, body, button and loading state from that data, so
 * the view model has to exist before the data is set. The image is loaded straight from the
 * arguments with Glide. The action button opens the notification's link in a web view screen.
 */
package com.zalvanix.screens.notifications

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.AnalyticsDialogFragment
import com.bumptech.glide.Glide
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import app.util.AppUtils.Companion.createViewModel
import app.util.AppUtils.Companion.launchInViewModelWithContext as launchWith
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_notification.*

class NotificationDialog : AnalyticsDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationDialogViewModel>

    // A new navArgs delegate is created on every access, so each read builds the arguments again
    // from the fragment's bundle.
    private val navArgs: NotificationDialogArgs get() = navArgs<NotificationDialogArgs>().value

    private lateinit var viewModel: NotificationDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Creating ViewModel
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            NotificationDialogViewModel::class.java,
            findNavController(),
            this.view,
            firebaseAnalytics
        )

        observeWithViewLifecycle(viewModel.liveData) { data ->
            notificationBody.text = data.notification?.body
            notificationTitle.text = data.notification?.title
            notificationButton.text = data.notification?.buttonText

            // The button shows only when there is both a label and a link, which is what lets its
            // click handler assert the link is non-null.
            notificationButton.isVisible = (data.notification?.buttonText != null && data.notification.link != null)
            // While a request is loading, both buttons are disabled, so neither click can start
            // until it finishes.
            notificationButton.isEnabled = !data.isLoading
            notificationClose.isEnabled = !data.isLoading

            progressBar.isVisible = data.isLoading
        }

        // To update notification data
        viewModel.setScreenData(viewModel.getScreenData().copy(notification = navArgs.notification))

        // The image view is hidden when there is no URL, so an empty image area never takes up
        // space.
        if (navArgs.notification.imageUrl != null) {
            Glide.with(this).load(navArgs.notification.imageUrl).into(notificationImage)
            notificationImage.isVisible = true
        } else {
            notificationImage.isVisible = false
        }

        notificationClose.setOnClickListener {
            dismiss()
        }
        notificationButton.setOnClickListener {
            // The dialog is dismissed before navigating, so onDismiss also marks notifications as
            // read on this path.
            dismiss()
            findNavController().navigate(NotificationsFragmentDirections.showWebViewLogoScreen(navArgs.notification.link!!))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model is copied into a local value so the coroutine block works on this exact
        // instance.
        val dialogViewModel = viewModel
        launchWith(dialogViewModel, kotlin.coroutines.EmptyCoroutineContext) {
            dialogViewModel.setNotificationsAsRead()
        }
    }

}
