/*
 * Rebuilds the two required arguments of the thanks dialog, an EventKey and an EmojiRating, from a
 * Bundle under the keys "eventKey" and "emojiRating". fromBundle checks each key in turn and
 * throws if the key is missing, if it holds null, or if its type is neither Parcelable nor
 * Serializable. Otherwise it returns the data class, which ThanksForFeedbackDialog reads through
 * navArgs.
 */
package com.zalvanix.screens.feedback.thanks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import java.io.Serializable

data class ThanksForFeedbackDialogArgs(
    val eventKey: EventKey,
    val emojiRating: EmojiRating
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThanksForFeedbackDialogArgs {
            // The bundle's class loader is set to this class's loader so that the stored values
            // can be unmarshalled into these types.
            bundle.classLoader = ThanksForFeedbackDialogArgs::class.java.classLoader
            val __eventKey : EventKey?
            if (bundle.containsKey("eventKey")) {
                // This checks the declared class, not the stored value, so a value of some other
                // type under the key fails at the cast with a ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(EventKey::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventKey::class.java)) {
                    __eventKey = bundle.get("eventKey") as EventKey?
                } else {
                    throw UnsupportedOperationException(EventKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, with a message distinct from
                // the one for a missing key.
                if (__eventKey == null) {
                    throw IllegalArgumentException("Argument \"eventKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventKey\" is missing and does not have an android:defaultValue")
            }
            // emojiRating goes through the same checks, but eventKey is checked first, so a bundle
            // missing both keys reports only eventKey.
            val __emojiRating : EmojiRating?
            if (bundle.containsKey("emojiRating")) {
                if (Parcelable::class.java.isAssignableFrom(EmojiRating::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmojiRating::class.java)) {
                    __emojiRating = bundle.get("emojiRating") as EmojiRating?
                } else {
                    throw UnsupportedOperationException(EmojiRating::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__emojiRating == null) {
                    throw IllegalArgumentException("Argument \"emojiRating\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emojiRating\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here by smart cast, since every other path through the
            // checks throws.
            return ThanksForFeedbackDialogArgs(__eventKey, __emojiRating)
        }
    }
}
