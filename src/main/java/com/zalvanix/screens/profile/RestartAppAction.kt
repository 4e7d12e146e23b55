/*
 * Restarts the app by launching MainActivity with the "Recreated" extra set to true and then
 * finishing this activity along with those below it in the task that share its affinity.
 */
package com.zalvanix.screens.profile

import android.content.Intent
import com.zalvanix.screens.splash.MainActivity

class RestartAppAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.requireContext(), MainActivity::class.java).apply {
                putExtra("Recreated", true)
            }
        )
        // To remove activity animation
        fragment.requireActivity().overridePendingTransition(0, 0)
        // Called after startActivity, so the new MainActivity is already requested when the task
        // is closed.
        fragment.requireActivity().finishAffinity()
    }
}
