/*
 * Navigation action to the send-feedback screen that carries the event key and the emoji rating in
 * a Bundle under "eventKey" and "emojiRating".
 */
package com.zalvanix.screens.feedback.emoji

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import java.io.Serializable

internal data class ShowSendFeedbackScreen(
    private val eventKey: EventKey,
    private val emojiRating: EmojiRating,
) : NavDirections {
    override val actionId: Int = R.id.showSendFeedbackScreen
    /**
     * A new Bundle is built on every read of arguments, so callers never share one instance.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Each value goes in as Parcelable if its type implements that interface, otherwise as
        // Serializable. Neither enum declares Parcelable and every enum is Serializable, so both
        // values take putSerializable.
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
