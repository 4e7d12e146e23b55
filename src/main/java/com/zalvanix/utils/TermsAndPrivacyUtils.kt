/*
 * Extension functions build a SpannableString from a string resource. Each one attaches a
 * ClickableSpan that calls the caller's lambda, plus a dark grey ForegroundColorSpan, over fixed
 * character ranges, then sets the text and a LinkMovementMethod on the TextView. The
 * showAlternateText flag picks which hard-coded range pair applies, so each range depends on the
 * length and wording of the resource for the current locale. Out-of-range offsets make setSpan
 * throw, and the catch blocks let the plain text still show without a link.
 */
package com.zalvanix.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalvanix.R

/**
 * Links a single range: 300 to 320 (20 characters) when showAlternateText is true, otherwise 365
 * to 368, so the string must be at least 320 or 368 characters long.
 */
fun TextView.setTermsAndConditions(showAlternateText: Boolean, onTermsClick: () -> Unit) {
    val ss = SpannableString(this.context.getString(R.string.relevo_hygiene_policy_description))

    val termsClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onTermsClick()
        }
    }

    if (showAlternateText) {
        try {
            ss.setSpan(termsClickSpan, 300, 320, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 300, 320, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        try {
            ss.setSpan(termsClickSpan, 365, 368, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 365, 368, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The text is assigned after the spans are set, and LinkMovementMethod is needed for the
    // ClickableSpan to receive taps at all.
    this.text = ss
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Puts two links in one string, and both share a single try, so if a later setSpan throws, the
 * spans already attached stay in place.
 */
fun TextView.setTermsAndConditionsWithHygiene(
    showAlternateText: Boolean,
    onTermsClick: () -> Unit,
    onHygieneClick: () -> Unit
) {
    val ss = SpannableString(this.context.getString(R.string.terms_and_conditions_and_hygiene))

    val termsClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onTermsClick()
        }
    }

    val hygieneClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onHygieneClick()
        }
    }

    try {
        if (showAlternateText) {
            ss.setSpan(termsClickSpan, 13, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 13, 48, 0)
            // The hygiene link runs from 57 to the end of the string, so it grows with whatever
            // text follows.
            ss.setSpan(hygieneClickSpan, 57, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 57, ss.length, 0)
        } else {
            ss.setSpan(termsClickSpan, 16, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 16, 19, 0)
            ss.setSpan(hygieneClickSpan, 28, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 28, 49, 0)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    this.text = ss
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Links from a fixed start (11 or 18) through the end of the string, and any exception is dropped
 * without a stack trace.
 */
fun TextView.setActiveRelevosHygiene(showAlternateText: Boolean, onClick: () -> Unit) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }

    val ss = SpannableString(this.context.getString(R.string.active_relevos_hygiene_policy))
    try {
        if (showAlternateText) {
            ss.setSpan(clickableSpan, 11, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 11, ss.length, 0)
        } else {
            ss.setSpan(clickableSpan, 18, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 18, ss.length, 0)
        }
    } catch (e: Exception) {
    }

    this.text = ss
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setPrivacy(showAlternateText: Boolean, onClick: () -> Unit) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }
    val ss = SpannableString(this.context.getString(R.string.by_registering_you_agree_to_our_privacy_statement))
    try {
        if (showAlternateText) {
            // Ends at ss.length - 1, leaving the last character unlinked: with a 60-character
            // string the link covers indices 33 to 58.
            ss.setSpan(clickableSpan, 33, ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 33, ss.length - 1, 0)
        } else {
            ss.setSpan(clickableSpan, 7, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_grey)), 7, 27, 0)
        }
    } catch (e: Exception) {
    }

    this.text = ss
    movementMethod = LinkMovementMethod.getInstance()
}
