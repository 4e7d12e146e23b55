/*
 * Logs a successful profile save, then calls the fragment's popToStart.
 */
package com.zalvanix.screens.profile

class OnProfileSavedAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        fragment.logger.info("User saved profile successfully")
        fragment.popToStart()
    }
}
