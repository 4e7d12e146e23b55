/*
 * Renders the small score widget and sends its taps into the app. onUpdate rebuilds every placed
 * instance from preferences. A non-empty TOKEN selects the signed-in layout, which shows the
 * stored score and a badge for levels 1 to 16; otherwise the sign-in layout is shown. Taps are
 * wired to pending intents that carry custom action strings, and onReceive matches those actions
 * to open MainActivity, with or without the extra that asks for the score tab. Nothing is kept
 * between calls: each update reads preferences afresh.
 */
package com.zalvanix.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.zalvanix.R
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.getHNSData
import com.zalvanix.utils.Utility
import widgetutil.createPendingIntent
import preferences.AppPreferences

class HNSSmallWidget : AppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class handles the standard widget actions first, so onUpdate is still reached;
        // the custom actions below are matched only here.
        super.onReceive(context, intent)

        when (intent?.action) {
            "android.appwidget.action.SMALL_HNS_WIDGET_CLICKED" -> {
                val i = Intent(context, MainActivity::class.java)
                // The flag is needed because the activity is started from a receiver context
                // rather than an activity; with a null context the safe call makes the branch do
                // nothing.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Asks MainActivity to show the score tab; the login action below starts it
                // without this extra.
                i.putExtra("showHnsTab", true)
                context?.startActivity(i)
            }
            "android.appwidget.action.SMALL_HNS_WIDGET_LOGIN_BUTTON_CLICKED" -> {
                val i = Intent(context, MainActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(i)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val appPreferences = AppPreferences.getPreferences(context)
            // Runs before any string lookup below, so every text set in this pass comes after it.
            Utility.changeLocale(context)

            // Only presence matters: an absent or empty token both count as signed out, and the
            // token's value is never checked.
            val isAuthorized = !appPreferences.getString("TOKEN", "").isNullOrEmpty()
            val widgetHNSSmall = RemoteViews(context.packageName, R.layout.widget_hns_small).apply {

                setTextViewText(R.id.loginBtn, context.getString(R.string.log_in_btn))
                setTextViewText(R.id.noLevelInfo, context.getString(R.string.borrow_first_relevo))
                setTextViewText(R.id.noLevelTitle, context.getString(R.string.happy_nature_score))

                // The root tap opens the app in both states.
                setOnClickPendingIntent(
                    R.id.widgetRoot,
                    createPendingIntent(context, appWidgetId, "android.appwidget.action.SMALL_HNS_WIDGET_CLICKED")
                )
                // The two layouts are always set opposite each other, so exactly one is visible.
                setViewVisibility(R.id.unauthorizedLayout, if (isAuthorized) View.GONE else View.VISIBLE)
                setViewVisibility(R.id.authorizedLayout, if (isAuthorized) View.VISIBLE else View.GONE)

                if (isAuthorized) {
                    val hnsData = appPreferences.getHNSData()

                    // Missing data or a missing score shows "0".
                    setTextViewText(R.id.tvScore, hnsData?.score?.toString() ?: "0")

                    val levelData = hnsData?.levelData

                    // Levels outside 1 to 16, or no level data at all, give null; for example,
                    // level 0 or 17 lands in the else branch below.
                    val imageRes = when (levelData?.level) {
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

                    // For level 5, the badge, award text and score layout are shown and the
                    // no-level notice is hidden. For null, the score layout is hidden as well, so
                    // the score set above does not appear.
                    if (imageRes != null && imageRes > 0) {
                        setImageViewResource(R.id.levelImage, imageRes)
                        setTextViewText(
                            R.id.tvMyAward,
                            hnsData?.levelData?.award ?: "0"
                        )
                        setViewVisibility(R.id.levelImage, View.VISIBLE)
                        setViewVisibility(R.id.noLevelInfoLayout, View.GONE)
                        setViewVisibility(R.id.scoreLayout, View.VISIBLE)
                        setViewVisibility(R.id.tvMyAward, View.VISIBLE)
                    } else {
                        setTextViewText(R.id.tvMyAward, "0")
                        setViewVisibility(R.id.tvMyAward, View.GONE)
                        setViewVisibility(R.id.scoreLayout, View.GONE)
                        setViewVisibility(R.id.levelImage, View.GONE)
                        setViewVisibility(R.id.noLevelInfoLayout, View.VISIBLE)
                    }

                } else {
                    // The login button gets its own intent only when signed out; in the signed-in
                    // state, this freshly built view sets no handler for it.
                    setOnClickPendingIntent(
                    R.id.loginBtn,
                    createPendingIntent(context, appWidgetId, "android.appwidget.action.SMALL_HNS_WIDGET_LOGIN_BUTTON_CLICKED")
                )
                }
            }
            // Pushes the views built in this pass, so only what was set above applies to this
            // instance.
            appWidgetManager.updateAppWidget(appWidgetId, widgetHNSSmall)
        }
    }

    /**
     * Nothing is set up when the first instance is placed or torn down when the last is removed.
     */
    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }
}
