/*
 * Stateless Android helpers: applying a language code stored in default shared preferences to a
 * context, turning epoch-millisecond timestamps into English or German date text, rounding,
 * converting density-independent sizes, running work on the main thread after a delay, checking
 * email syntax and showing a full-screen message dialog. The functions share no state, and nothing
 * here needs calling in any particular order.
 */
package com.zalvanix.utils

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.preference.PreferenceManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utility {
    /**
     * The default empty string stands for "no choice stored", which changeLocale treats as leaving
     * the context unchanged.
     */
    private fun getLocaleFromPreferences(context: Context): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString("LOCALE", "")
    }

    /**
     * Applies the language stored in the preferences to the given [context].
     */
    fun changeLocale(context: Context): Context {
        val localeStr = getLocaleFromPreferences(context)
        if (!localeStr.isNullOrEmpty()) {
            val resources = context.resources
            val displayMetrics = resources?.displayMetrics
            val configuration = resources?.configuration
            // Only the language part is compared, so a stored code equal to the current language
            // returns the original context untouched.
            if (configuration?.locale?.language != localeStr) {
                configuration?.setLocale(Locale(localeStr))
                // This changes the configuration of the given context's own resources as well; the
                // context created below also carries the new locale.
                resources.updateConfiguration(configuration, displayMetrics);
                return if (configuration != null) {
                    context.createConfigurationContext(configuration)
                } else context
            }
        }
        return context
    }

    fun getDateInEnglishInNumeric(timeStamp: Long): String {
        // Each call builds a new formatter, so no formatter is shared between threads; the output
        // uses the device's default time zone.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        val date = Date(timeStamp)
        return dateFormat.format(date)
    }

    fun getDateInEnglishWithoutYear(timeStamp: Long): String {
        // MMMM gives the full month name in the formatter's locale, English here and German in the
        // German variant.
        val dateFormat = SimpleDateFormat("dd. MMMM", Locale.US)
        val date = Date(timeStamp)
        return dateFormat.format(date)
    }

    fun getDateInGermanInNumeric(timeStamp: Long): String {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        val date = Date(timeStamp)
        return dateFormat.format(date)
    }

    fun getDateInGermanWithoutYear(timeStamp: Long): String {
        val dateFormat = SimpleDateFormat("dd. MMMM", Locale.GERMAN)
        val date = Date(timeStamp)
        return dateFormat.format(date)
    }

    fun roundOff(number: Double, decimalPlaces: Int): Double {
        // A negative place count throws IllegalArgumentException.
        require(decimalPlaces >= 0)
        // valueOf goes through the Double's shortest decimal text, so roundOff(2.675, 2) starts
        // from 2.675 and HALF_UP gives 2.68, not the 2.67 the exact binary value would give.
        var bigDecimal = BigDecimal.valueOf(number)
        bigDecimal = bigDecimal.setScale(decimalPlaces, RoundingMode.HALF_UP)
        return bigDecimal.toDouble()
    }

    // Does nothing; the status bar is left unchanged.
    fun changeStatusBarColor(activity: Activity, color: Int) {
    }

    public fun dp2px(context: Context, dpValue: Float): Float {
        // The result stays a Float with 0.5 added: 10 dp at density 2.0 returns 20.5, and
        // converting it to Int gives 20.
        return dpValue * context.resources.displayMetrics.density + 0.5f
    }

    class Run {
        companion object {
            fun after(timestamp: Long, process: () -> Unit) {
                // timestamp is a delay in milliseconds, not an absolute time; process runs on the
                // main thread even when after is called from another thread.
                android.os.Handler(Looper.getMainLooper()).postDelayed({ process() }, timestamp)
            }
        }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        // isEmpty already rejects null, so the empty-string fallback is never what gets matched.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target ?: "")
            .matches()
    }

    /** Shows [message] under [title] in a dialog that fills the screen, closed with OK. */
    fun showDialogFullScreen(context: Context, title: String, message: String) {
        // The framework full-screen theme passed here is what makes the dialog fill the screen;
        // the OK button has no listener and only closes it.
        androidx.appcompat.app.AlertDialog.Builder(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }


}
