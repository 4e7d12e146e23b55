/*
 * A dialog that takes an email address, checks it on the device, and passes it to
 * ForgotPasswordViewModel.sendEmail. The view model is created first in onViewCreated, because the
 * observers and click listeners set up after it all use it. Loading state shows or hides the
 * progress bar. A sentLink emission opens SentLinkDialog and then dismisses this dialog.
 */
package com.zalvanix.screens.forgotPassword

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseDialogFragment
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import forgotpassword.ForgotPasswordViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_forgot_password.*
import sentlink.SentLinkDialog
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class ForgotPasswordDialog : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ForgotPasswordViewModel>
    lateinit var viewModel: ForgotPasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.e("Show ForgotPassword Dialog")

        // The view model is scoped to this dialog, gets no nav controller, and receives the
        // dialog's root view as its container.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).createCalendarViewModel(
            modelClass = ForgotPasswordViewModel::class.java,
            navController = null,
            container = this.view,
            firebaseAnalytics = firebaseAnalytics
        )

        viewModel.liveData.observeWithViewLifecycle {
            progressBar.isVisible = it.isLoading
        }

        viewModel.sentLink.observeWithViewLifecycle {
            logger.e("Forgot password link sent successfully")
            // SentLinkDialog is shown on parentFragmentManager rather than a child manager, so it
            // stays up after this dialog dismisses on the next line.
            SentLinkDialog().show(parentFragmentManager, "SentLinkDialog")
            dismiss()
        }

        // The email field takes focus and shows its cursor as soon as the dialog opens.
        etEmail.apply {
            isFocusableInTouchMode = true
            this.requestFocus()
            isCursorVisible = true
        }

        tvSend.setOnClickListener {
            // The checks run in order. A blank field gets one message, and a non-blank but
            // malformed address such as "abc" gets another. Only text that Patterns.EMAIL_ADDRESS
            // accepts reaches the view model.
            when {
                etEmail.text.isNullOrBlank() -> {
                    Toast.makeText(
                        requireContext(),
                        "Please enter email",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                !Patterns.EMAIL_ADDRESS.matcher(etEmail.text).matches() -> {
                    Toast.makeText(
                        requireContext(),
                        "Please enter a valid email",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    viewModel.sendEmail(etEmail.text.toString())
                }
            }
        }

        // Closing the dialog sends no request.
        ivCross.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
