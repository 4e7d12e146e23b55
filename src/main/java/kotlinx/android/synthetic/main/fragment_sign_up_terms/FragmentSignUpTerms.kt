/*
 * Fragment getters for the sign-up terms layout's views, looked up by id in the fragment's current
 * view on each read.
 */
package kotlinx.android.synthetic.main.fragment_sign_up_terms

import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/fragment_sign_up_terms.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.continueButton: Button get() = view.findSyntheticView(R.id.continueButton)
/**
 * The three SwitchMaterial getters use three distinct ids, so each returns its own switch.
 */
val Fragment.newsletterSwitch: SwitchMaterial get() = view.findSyntheticView(R.id.newsletterSwitch)
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
val Fragment.pushNotificationsSwitch: SwitchMaterial get() = view.findSyntheticView(R.id.pushNotificationsSwitch)
/**
 * Typed LinearLayout; any other class under this id fails the return cast.
 */
val Fragment.switchLayout: LinearLayout get() = view.findSyntheticView(R.id.switchLayout)
val Fragment.termsAndConditionsSwitch: SwitchMaterial get() = view.findSyntheticView(R.id.termsAndConditionsSwitch)
val Fragment.termsAndConditionsTxt: TextView get() = view.findSyntheticView(R.id.termsAndConditionsTxt)
/**
 * Each read repeats the search, so reading all switches and texts together walks the tree once per
 * getter.
 */
val Fragment.tvPrivacyStatement: TextView get() = view.findSyntheticView(R.id.tvPrivacyStatement)
