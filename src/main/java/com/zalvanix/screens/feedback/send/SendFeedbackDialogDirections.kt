/*
 * Builds the navigation action from the feedback dialog to the thanks screen, carrying the event
 * key and the rating. The only way in is the companion factory, which hides the private data class
 * behind NavDirections.
 */
package com.zalvanix.screens.feedback.send

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import java.io.Serializable

class SendFeedbackDialogDirections private constructor() {
	
	private data class ShowThanksForFeedbackScreen(
		val eventKey: EventKey,
		val emojiRating: EmojiRating
	) : NavDirections {
		override val actionId: Int = R.id.showThanksForFeedbackScreen
		
		override val arguments: Bundle
			get() {
				// A new Bundle is built on each read of arguments. Parcelable is tried before
				// Serializable, so a type implementing both is stored as Parcelable, and a type
				// implementing neither throws here.
				val result = Bundle()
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
					throw UnsupportedOperationException(EmojiRating::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	companion object {
		fun showThanksForFeedbackScreen(eventKey: EventKey, emojiRating: EmojiRating):
				NavDirections = 
				ShowThanksForFeedbackScreen(eventKey, emojiRating)
	}
}
