/*
 * Draws the large Happy Nature Score widget synchronously from stored preferences and turns its
 * taps into activity launches. onUpdate treats a non-empty TOKEN preference as logged in, then
 * shows either the authorized layout with score, level image, award and progress, or the
 * unauthorized layout with a login button. Click targets are pending intents built with the same
 * action strings that onReceive matches, so a tap comes back here as a broadcast and opens
 * MainActivity. A root tap also sets showHnsTab. Unlike the Relevos widgets, no coroutine is used:
 * each RemoteViews is built and pushed before the loop moves to the next id.
 */
package com.zalvanix.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import com.zalvanix.R
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.getHNSData
import com.zalvanix.utils.Utility
import widgetutil.createPendingIntent as pendingSelfIntent
import preferences.AppPreferences

class HNSLargeWidget : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // Both branches need the NEW_TASK flag because they start an activity from a receiver
        // context.
        when (intent?.action) {
            "android.appwidget.action.LARGE_HNS_WIDGET_LOGIN_BUTTON_CLICKED" -> {
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context?.startActivity(intent)
            }
            "android.appwidget.action.LARGE_HNS_WIDGET_CLICKED" -> {
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("showHnsTab", true)
                }
                context?.startActivity(intent)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            val globalPrefs = AppPreferences.getInstance(context)
            Utility.changeLocale(context)
            // getString can return null; isLogged is true only for a non-null, non-empty token, so
            // both null and an empty string give false.
            val user = globalPrefs.getString("TOKEN", "")
            val isLogged = user?.isNotEmpty() ?: false

            val views = RemoteViews(context.packageName, R.layout.widget_hns_large).apply {

                // Labels are read through context.getString on every update, so they follow
                // whatever locale the context resolves at that moment.
                setTextViewText(R.id.braroViaScoreLabel, context.getString(R.string.happy_nature_score))
                setTextViewText(R.id.tvMyAwardLabel, context.getString(R.string.my_level))
                setTextViewText(R.id.loginBtn, context.getString(R.string.log_in_btn))
                setTextViewText(R.id.noLevelInfoOne, context.getString(R.string.no_level_description_without_borrow_first))
                setTextViewText(R.id.noLevelInfoTwo, context.getString(R.string.borrow_first_relevo))
                setTextViewText(R.id.noLevelTitle, context.getString(R.string.your_personal_happy_nature_score))

                // The root click is attached in both states, so a logged-out tap outside the login
                // button still opens MainActivity with showHnsTab.
                setOnClickPendingIntent(
                    R.id.widgetRoot,
                    pendingSelfIntent(context, appWidgetId, "android.appwidget.action.LARGE_HNS_WIDGET_CLICKED")
                )

                // Both layouts are set explicitly, so logging in or out flips them on the next
                // update.
                setViewVisibility(R.id.unauthorizedLayout, if (isLogged) GONE else VISIBLE)
                setViewVisibility(R.id.authorizedLayout, if (isLogged) VISIBLE else GONE)

                if (isLogged) {
                    val hns = globalPrefs.getHNSData()
                    // Missing HNS data shows a score of 0, and that 0 also feeds the progress text
                    // and bar below.
                    val score = hns?.score ?: 0
                    setTextViewText(R.id.tvScore, score.toString())

                    val level = hns?.levelData

                    // Only levels 1 to 16 map to a drawable. A null level, 0 or 17 gives null,
                    // which selects the no-level branch.
                    val levelImageResId = when(level?.level) {
                        1 -> R.drawable.level_1_nature_fan
                        2 -> R.drawable.level_2_flowerlover
                        3 -> R.drawable.level_3_bee_friend
                        4 -> R.drawable.level_4_root_analyst
                        5 -> R.drawable.level_5_hobby_gardener
                        6 -> R.drawable.level_6_turf_keeper
                        7 -> R.drawable.level_7_boy_scout
                        8 -> R.drawable.level_8_front_yard_owner
                        9 -> R.drawable.level_9_plant_expert
                        10 -> R.drawable.level_10_hedge_specialist
                        11 -> R.drawable.level_11_treelover
                        12 -> R.drawable.level_12_landscape_gardener
                        13 -> R.drawable.level_13_eco_farmer
                        14 -> R.drawable.level_14_premium_ranger
                        15 -> R.drawable.level_15_environmentalist
                        16 -> R.drawable.level_16_relevo_hero
                        else -> null
                    }

                    // The same condition drives both this visibility and the branch below, so the
                    // progress area only shows when a level image is set.
                    setViewVisibility(
                        R.id.progressLayout,
                        if (levelImageResId != null && levelImageResId > 0) VISIBLE else GONE
                    )

                    if (levelImageResId != null && levelImageResId > 0) {
                        setImageViewResource(R.id.levelImage, levelImageResId)
                        setTextViewText(R.id.tvMyAward, level?.award ?: "0")
                        // Example: a max of 250.0 becomes 250, and a score of 120 is shown as 120
                        // and 250 through the slash format string and as a bar of 120 out of 250.
                        // A missing max gives 0.
                        val levelMaxProgress = level?.max?.toInt() ?: 0
                        setTextViewText(R.id.tvProgressScore, context.getString(R.string.level_progress_with_slash, score.toString(), levelMaxProgress.toString()))
                        setProgressBar(R.id.progressBar, levelMaxProgress, score, false)

                        setViewVisibility(R.id.levelImage, VISIBLE)
                        setViewVisibility(R.id.noLevelInfoLayout, GONE)
                        setViewVisibility(R.id.scoreLayout, VISIBLE)
                        setViewVisibility(R.id.myLevelLayout, VISIBLE)
                    } else {
                        // Resetting the award text keeps any value from an earlier render out of
                        // the hidden level layout.
                        setTextViewText(R.id.tvMyAward, "0");
                        setViewVisibility(R.id.myLevelLayout, GONE)
                        setViewVisibility(R.id.scoreLayout, GONE)
                        setViewVisibility(R.id.levelImage, GONE)
                        setViewVisibility(R.id.noLevelInfoLayout, VISIBLE)
                    }
                } else {
                    // The login button gets its own action only when logged out; that action opens
                    // MainActivity without the HNS tab extra.
                    setOnClickPendingIntent(R.id.loginBtn, pendingSelfIntent(context,
                        appWidgetId, "android.appwidget.action.LARGE_HNS_WIDGET_LOGIN_BUTTON_CLICKED")
                    )
                }
            }

            // Replaces this widget's whole view with the freshly built RemoteViews, one id at a
            // time.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        /**
         * Enter relevant functionality for when the first widget is created
         */
    }

    override fun onDisabled(context: Context) {
        /**
         * Enter relevant functionality for when the last widget is disabled
         */
    }


}
