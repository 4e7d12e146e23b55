/*
 * Shows an informational screen with a custom header and a long explanatory text in which some
 * phrases are set in bold. onViewCreated sizes a status-bar spacer and sets up the header: back
 * icon, hidden right icon and badge, and title. It wires the back and okay buttons to leave the
 * screen. It then fills a string resource with the user's currency and chooses the bold character
 * ranges by locale and currency. userRepository must be injected before onViewCreated, because
 * getCurrency and getLocale read from it.
 */
package com.zalvanix.screens.addPaymentMethod

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.zalvanix.R
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrency
import com.zalvanix.session.getLocale
import com.zalvanix.utils.adapters.CustomTypefaceSpan
import ui.base.BaseFragment
import javax.inject.Inject

class AddPaymentMethodFragment() : BaseFragment() {

    /**
     * Pops a single back-stack entry, so this returns to the previous destination rather than to
     * any root.
     */
    override fun popToStart() {
        findNavController().popBackStack()
    }
    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_add_payment_method, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The params start as WRAP_CONTENT, and then the height is replaced so the spacer matches
        // the status bar height.
        val layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.height = getStatusBarHeight()
        // The safe calls mean a layout lacking any of these ids is skipped silently instead of
        // failing.
        requireView().findViewById<View>(R.id.viewStatusBar)?.layoutParams = layoutParams
        requireView().findViewById<ImageView>(R.id.ivLeft)?.setImageResource(R.mipmap.back_icon)
        requireView().findViewById<ImageView>(R.id.ivRight)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvNotificationCount)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.profile)
        requireView().findViewById<ImageView>(R.id.ivLeft)?.setOnClickListener {
            // The back icon goes through the activity's back handling, while tvOkay below pops the
            // navigation stack directly.
            requireActivity().onBackPressed()
        }

        requireView().findViewById<Button>(R.id.tvOkay)?.setOnClickListener {
            findNavController().popBackStack()
        }

        val typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.rubik_bold)!!
        val currencySelected = getCurrency(userRepository)
        // The currency is inserted twice, so the text length, and with it every bold offset below,
        // depends on the currency's length. For example, "CHF" is two characters longer than "€",
        // so the non-English CHF ranges (320–342, 371–389) sit 2 × 2 = 4 characters after the €
        // ones (316–338, 367–385). The English ranges (297/351 vs 293/347) show the same shift.
        val tempString = getString(R.string.our_relevos_can_be_borrowed, currencySelected, currencySelected)
        // Any locale other than exactly "en" counts as non-English.
        val enSelected =   getLocale(userRepository) == "en"
        val spannableEnglish = SpannableStringBuilder(tempString)
        // The offsets are fixed character positions in the translated text. Changing the string
        // resource moves the bold text, and an end past the text length makes setSpan throw
        // IndexOutOfBoundsException.
        when {
            (enSelected && currencySelected=="CHF") -> {
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 18, 48, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 297, 317, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 351, 369, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            (!enSelected && currencySelected=="€") -> {
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 21, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 35, 42, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 316, 338, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 367, 385, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            (!enSelected && currencySelected=="CHF") -> {
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 21, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 35, 42, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 320, 342, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 371, 389, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            else -> {
                // This branch covers English with any currency except CHF, and non-English with a
                // currency other than € or CHF. All of these use the English offsets.
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 18, 48, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 293, 313, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableEnglish.setSpan(CustomTypefaceSpan("", typefaceBold), 347, 365, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        requireView().findViewById<TextView>(R.id.tvRelevoInfoSignUp)?.text = spannableEnglish
        // getDimension already returns pixels, so passing COMPLEX_UNIT_PX keeps the size the dimen
        // resource defines.
        requireView().findViewById<TextView>(R.id.tvRelevoInfoSignUp)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
