/*
 * On click, shows the fragment's language menu; the clicked view is ignored.
 */
package com.zalvanix.screens.profile

import android.view.View

class ProfileRetryClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.showLanguageMenu()
    }
}
