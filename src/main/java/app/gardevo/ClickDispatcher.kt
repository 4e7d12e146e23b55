/*
 * A single View.OnClickListener class serves many screens: the type number given to the
 * constructor picks one branch in onClick, and that branch casts target to the screen class it
 * expects. Each call site must pair a type with a matching target, because a mismatch fails the
 * cast with a ClassCastException only when the view is clicked. Any type outside 0 to 17 falls
 * through to the else branch, which treats target as a SignUpTermsFragment and saves terms using
 * its navArgs. Most branches hand off to the screen's view model or dismiss a dialog, while type
 * 11 toggles two expandable sections directly in the fragment's view.
 */
package app.gardevo

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import com.zalvanix.R
import com.zalvanix.screens.gardeVo.OfflineItemDialog
import com.zalvanix.screens.completeProfile.CompleteProfileWithReturnDialog
import com.zalvanix.screens.deleteAccount.DeleteAccountDialog
import com.zalvanix.screens.feedback.emoji.EmojiFeedbackDialog
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.hns.BraroViaScoreInfoDialog
import com.zalvanix.screens.home.HomeFragment
import com.zalvanix.screens.levelUpDialog.LevelUpDialog
import com.zalvanix.screens.obreRel.SelectMetaCategoryDialog
import com.zalvanix.screens.braleTec.BraleTecFragment
import com.zalvanix.screens.outsideTerms.OutsideTermsFragment
import com.zalvanix.screens.outsideTerms.saveTermsAndProceedToDashboard
import com.zalvanix.screens.profile.DeleteAccountCoroutine
import com.zalvanix.screens.returnScreen.ReturnConfirmationFragment
import com.zalvanix.screens.scan.ScanConfirmationFragment
import com.zalvanix.screens.scan.ScanFragment
import com.zalvanix.screens.selectPayment.SelectPaymentFragment
import com.zalvanix.screens.signup.SignUpFragment
import com.zalvanix.screens.signupPayment.SignUpPaymentFragment
import com.zalvanix.screens.signupPayment.SignUpSepaPaymentFragment
import com.zalvanix.screens.signupTerms.saveTermsAndProceed
import com.zalvanix.screens.signupTerms.SignUpTermsFragment
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import androidx.navigation.fragment.NavHostFragment
import links.ScanLinkType

// Un singur listener pentru mai multe ecrane, ales după type.
class ClickDispatcher(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; only the target and type fields set in the constructor decide
     * what happens.
     */
    override fun onClick(view: View) {
        when (type) {
            // The target must be a ProductAdapter, and its listener's navigation is passed to
            // d_2.d together with the offline item dialog id.
            0 -> androidx.appcompat.widget.d_2.d(R.id.showOfflineItemDialog, (target as ProductAdapter).listener.navigation)
            // This branch navigates through the dialog's own NavController by action id, not
            // through a view model.
            1 -> (target as OfflineItemDialog).run { NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(R.id.showContactUsScreen)) }
            // The flag is set before navigateBack, so it already holds when the dialog is closed.
            2 -> (target as CompleteProfileWithReturnDialog).run { sessionHelper.intentionallyClosed = true; viewModel.navigateBack() }
            // The deletion is a coroutine block built around the same view model and started
            // through launchLoadingSingular.
            3 -> (target as DeleteAccountDialog).run { viewModel.launchLoadingSingular(block = DeleteAccountCoroutine(viewModel)) }
            4 -> (target as EmojiFeedbackDialog).viewModel.setRating(EmojiRating.BAD)
            5 -> (target as BraroViaScoreInfoDialog).dismiss()
            // The deliverer must match the hard-coded name exactly. Null is passed when no
            // restaurant is selected, when its deliverers are null, or when no name matches.
            6 -> (target as HomeFragment).run { viewModel.showDeliveryDialog(viewModel.liveValue.selectedRestaurant?.deliverers?.firstOrNull { it.name == "Lieferando" }) }
            7 -> (target as LevelUpDialog).dismiss()
            8 -> (target as SelectMetaCategoryDialog).viewModel.navigation.popBackStack()
            9 -> (target as BraleTecFragment).run { viewModel.navigateBack() }
            10 -> (target as OutsideTermsFragment).run { viewModel.launchLoading { viewModel.saveTermsAndProceedToDashboard() } }
            11 -> (target as ReturnConfirmationFragment).run {
                val bowlsLayout: ConstraintLayout? = getView()?.findViewById(R.id.bowlsLayout)
                // If bowlsLayout is missing, the else branch runs, and its null-safe calls then do
                // nothing.
                if (bowlsLayout != null && bowlsLayout.visibility != View.VISIBLE) {
                    getView()?.findViewById<ImageView>(R.id.ivBowlDropdown)?.rotation = 180f
                    // For example, a GONE bowls section becomes VISIBLE and its arrow turns to 180
                    // degrees. A second click sets it back to GONE and 0 degrees.
                    getView()?.findViewById<ConstraintLayout>(R.id.bowlsLayout)?.visibility = View.VISIBLE
                } else {
                    getView()?.findViewById<ImageView>(R.id.ivBowlDropdown)?.rotation = 0f
                    getView()?.findViewById<ConstraintLayout>(R.id.bowlsLayout)?.visibility = View.GONE
                }

                // Când bolurile sunt deschise, închidem secțiunea de pahare.
                val updatedBowlsLayout: ConstraintLayout? = getView()?.findViewById(R.id.bowlsLayout)
                // Only opening the bowls section closes the cups section. Closing bowls leaves
                // cups as they are.
                if (updatedBowlsLayout != null && updatedBowlsLayout.visibility == View.VISIBLE) {
                    if (getView()?.findViewById<ConstraintLayout>(R.id.cupsLayout)?.visibility == View.VISIBLE) {
                        getView()?.findViewById<ImageView>(R.id.ivCupDropdown)?.rotation = 0f
                        getView()?.findViewById<ConstraintLayout>(R.id.cupsLayout)?.visibility = View.GONE
                    }
                }
            }
            12 -> (target as ScanConfirmationFragment).run { viewModel.confirm() }
            13 -> (target as ScanFragment).run { viewModel.onActionClicked(true) }
            14 -> (target as SelectPaymentFragment).run { viewModel.navigateBack() }
            // currentFocus can be null, so a new View on the activity is passed instead.
            15 -> (target as SignUpFragment).run { ScanLinkType.hideKeyboard(requireActivity().currentFocus ?: View(requireActivity())) }
            // The companion helper gets the fragment itself as its argument.
            16 -> (target as SignUpPaymentFragment).run { SignUpPaymentFragment.showPaymentInfoDialog(this) }
            17 -> (target as SignUpSepaPaymentFragment).run { viewModel.navigateBack() }
            else -> (target as SignUpTermsFragment).run { viewModel.launchLoading { viewModel.saveTermsAndProceed(navArgs.kamasysData, navArgs.isAddedPaymentMethod) } }
        }
    }
}
