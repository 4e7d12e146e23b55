/*
 * Navigation action to the thanks screen, built the same way as the send-feedback action but with
 * its own action id. It packs the event key and the rating into a Bundle.
 */
package com.zalvanix.screens.feedback.emoji

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import java.io.Serializable

internal data class ShowThanksForFeedbackScreen(
    private val eventKey: EventKey,
    private val emojiRating: EmojiRating,
) : NavDirections {
    override val actionId: Int = R.id.showThanksForFeedbackScreen
    /**
     * The getter builds a fresh Bundle on each access, so the values are re-packed every time
     * arguments is read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Neither enum implements Parcelable, so both branches fall through to putSerializable,
        // which works because every enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(EventKey::class.java)) {
            result.putParcelable("eventKey", eventKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventKey::class.java)) {
            result.putSerializable("eventKey", eventKey as Serializable)
        } else {
            throw UnsupportedOperationException(EventKey::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EmojiRating::class.java)) {
            result.putParcelable("emojiRating", emojiRating as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmojiRating::class.java)) {
            result.putSerializable("emojiRating", emojiRating as Serializable)
        } else {
            // The receiving screen must read the rating under the same "emojiRating" key used
            // here.
            throw UnsupportedOperationException(EmojiRating::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
