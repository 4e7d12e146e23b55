/*
 * Shows a rating as a one-decimal number, a user count and five stars. setRating hides the whole
 * view when given null and picks each star's quarter-fill drawable from the rating value.
 */
package com.zalvanix.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurantRating

class RatingStarsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.rating_stars_layout, this, true)
    }

    fun setRating(rating: RelevoRestaurantRating?) {
        visibility = if (rating != null) View.VISIBLE else View.GONE
        findViewById<TextView?>(R.id.restaurantRate)?.let {
            // String.format uses the default locale, so 3.5 shows as "3,5" on a German device.
            it.text = String.format("%.1f", rating?.rating?.toFloatOrNull() ?: 1.0f)
        }

        findViewById<TextView?>(R.id.restaurantRateCount)?.let {
            it.text = context.getString(R.string.rating_user_count, rating?.userRatingsTotal?.toString())
        }

        arrayListOf<ImageView>(
            findViewById(R.id.star1),
            findViewById(R.id.star2),
            findViewById(R.id.star3),
            findViewById(R.id.star4),
            findViewById(R.id.star5)
        ).forEachIndexed { index, star ->
            val rating = rating?.rating?.toFloatOrNull() ?: 0.0f
            // Each star compares the rating against its index. For 3.5, stars 0 to 2 are full,
            // star 3 gets the 2/4 drawable (3.40 to 3.69) and star 4 the empty one (below 4.19). A
            // missing or unparsable rating counts as 0, which leaves every star empty.
            star.setBackgroundResource(
                when {
                    rating < index + 0.19f -> R.drawable.rating_star_0_4
                    rating in index + 0.20f..index + 0.39f -> R.drawable.rating_star_1_4
                    rating in index + 0.40f..index + 0.69f -> R.drawable.rating_star_2_4
                    rating in index + 0.70f..index + 0.99f -> R.drawable.rating_star_3_4
                    else -> { R.drawable.rating_star_4_4 }
                }
            )
        }
    }
}
