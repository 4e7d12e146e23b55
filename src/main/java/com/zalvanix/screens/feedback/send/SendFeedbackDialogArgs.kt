/*
 * Reads the two required navigation arguments, the event key and the emoji rating, out of a Bundle
 * for SendFeedbackDialog. Each is checked in turn for presence, for a storable type and for null,
 * and the first failing check throws, so a returned object always holds both values.
 */
package com.zalvanix.screens.feedback.send

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import java.io.Serializable

data class SendFeedbackDialogArgs(
    val eventKey: EventKey,
    val emojiRating: EmojiRating
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendFeedbackDialogArgs {
            // Setting the class loader first lets the bundle unpack this app's Parcelable or
            // Serializable classes when get() runs.
            bundle.classLoader = SendFeedbackDialogArgs::class.java.classLoader
            if (!bundle.containsKey("eventKey")) {
                throw IllegalArgumentException("Required argument \"eventKey\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared class, not the stored value, so it fails for every bundle
            // when the type is neither Parcelable nor Serializable; enums pass because every enum
            // is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(EventKey::class.java) &&
                !Serializable::class.java.isAssignableFrom(EventKey::class.java)
            ) {
                throw UnsupportedOperationException(
                    EventKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val eventKey = bundle.get("eventKey") as EventKey?
                ?: throw IllegalArgumentException("Argument \"eventKey\" is marked as non-null but was passed a null value.")
            // Checked only after eventKey succeeds, so a bundle lacking both keys reports eventKey
            // as missing.
            if (!bundle.containsKey("emojiRating")) {
                throw IllegalArgumentException("Required argument \"emojiRating\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(EmojiRating::class.java) &&
                !Serializable::class.java.isAssignableFrom(EmojiRating::class.java)
            ) {
                throw UnsupportedOperationException(
                    EmojiRating::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val emojiRating = bundle.get("emojiRating") as EmojiRating?
                ?: throw IllegalArgumentException("Argument \"emojiRating\" is marked as non-null but was passed a null value.")
            return SendFeedbackDialogArgs(eventKey, emojiRating)
        }
    }
}
