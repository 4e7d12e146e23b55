/*
 * Handles the profile save button, which works as a two-state switch. Outside edit mode a click
 * only enters edit mode. In edit mode it validates title, first name and last name in that order,
 * stops at the first failure, and shows it as a message or a field error. A valid form is sent to
 * updateProfile in a loading coroutine. On success the screen leaves edit mode and the saved
 * action pops the fragment; failures are shown through the view model's messages and logged.
 */
package com.zalvanix.screens.profile

import android.view.View
import com.zalvanix.R
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.SaveUserProfileRequest
import com.zalvanix.utils.lifecycle.launchLoading
import errors.handleError as showError
import messages.showMessage
import errors.handleErrorResponse

class SaveProfileClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {

        // Unauthenticated users get no message, log entry or state change.
        if (!fragment.viewModel.isUserAuthenticated())
            return

        fragment.logger.info("User is trying to save profile")
        val viewModel = fragment.viewModel
        val onSaved = OnProfileSavedAction(fragment)

        // While editing, validate the form and save it; otherwise switch into edit mode.
        if (viewModel.liveValue.isEditing) {
            // Starts as invalid, so only the branch that reaches hasErrors can allow the save.
            var invalid = true
            // First failure wins: firstName "A" sets the namelength error, and the last name is
            // not checked at all.
            if (viewModel.liveValue.title == null) {
                viewModel.messages.showMessage(R.string.select_your_name_prefix)
            } else if (viewModel.liveValue.firstName.isEmpty()) {
                viewModel.liveValue = viewModel.liveValue.withFirstNameError(R.string.enter_first_name)
            } else if (viewModel.liveValue.firstName.length < 2) {
                viewModel.liveValue = viewModel.liveValue.withFirstNameError(R.string.namelength)
            } else {
                // The first-name error is cleared before the last name is checked, so an old error
                // does not block a corrected form.
                viewModel.liveValue = viewModel.liveValue.withFirstNameError(null)
                if (viewModel.liveValue.lastName.isEmpty()) {
                    viewModel.liveValue = viewModel.liveValue.withLastNameError(R.string.enter_last_name)
                } else {
                    viewModel.liveValue = viewModel.liveValue.withLastNameError(null)
                    // Any other error already held in liveValue still blocks the save here.
                    invalid = viewModel.liveValue.hasErrors()
                }
            }
            if (!invalid) {
                // The request runs on profileDispatcher inside launchLoading.
                viewModel.launchLoading(viewModel.profileDispatcher) {
                    // Without a current user the coroutine ends quietly, with no message.
                    val currentUser = getCurrentUser(viewModel.userRepository) ?: return@launchLoading
                    val userId = currentUser.userId
                    // Missing email, relevo code or title are sent as empty strings.
                    val request = SaveUserProfileRequest(
                        email = viewModel.liveValue.email ?: "",
                        firstName = viewModel.liveValue.firstName,
                        lastName = viewModel.liveValue.lastName,
                        relevoCode = viewModel.liveValue.relevoCode ?: "",
                        title = viewModel.liveValue.title?.enTitle ?: ""
                    )
                    // onFailure handles a thrown call; onSuccess still checks isSuccessful,
                    // because an unsuccessful response arrives as a value.
                    viewModel.optionsRepository.updateProfile(request, userId)
                        .onSuccess { response ->
                            if (response.isSuccessful) {
                                // Edit mode ends before onSaved pops the fragment.
                                viewModel.liveValue = viewModel.liveValue.withIsEditing(false)
                                onSaved()
                                viewModel.logger.info("Successfully saved user data")
                            } else {
                                // An unsuccessful response keeps edit mode on, so the user can
                                // retry.
                                response.handleErrorResponse(viewModel.messages)
                            }
                        }
                        .onFailure { error ->
                            viewModel.messages.showError(error)
                            viewModel.logger.error("Saving user data failed", error)
                        }
                }
            }
        } else {
            // isEditing is false in this branch, so the toggle always turns edit mode on.
            viewModel.liveValue = viewModel.liveValue.withIsEditing(!viewModel.liveValue.isEditing)
        }
    }
}
