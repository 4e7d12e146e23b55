/*
 * Builds the NavDirections for each navigation action that leaves the scan screen. Actions without
 * arguments are wrapped in ActionOnlyNavDirections. The return-confirmation, return and
 * emoji-feedback actions use private data classes, whose arguments getter fills a new Bundle under
 * fixed string keys. Callers can only reach these through the companion factory functions.
 * Whatever reads the bundle must use the same key strings.
 */
package com.zalvanix.screens.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.utils.ScanItemList
import com.zalvanix.utils.ScanItemsResponse
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; only the companion functions are
 * used.
 */
internal class ScanFragmentDirections private constructor() {
    private data class ShowReturnConfirmationScreen(
            val selectedList: ScanItemList?,
            val natureIndex: Float,
            val returnPercent: Float
    ) : NavDirections {
        /**
         * This is the action id the navigator resolves; the arguments bundle is delivered along
         * with it.
         */
        override val actionId: Int = R.id.showReturnConfirmationScreen

        /**
         * A fresh Bundle is built on every read. Equality of the data class compares only the
         * three constructor values.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // as Parcelable. The test is on the declared class, so every call takes the same
                // branch.
                if (Parcelable::class.java.isAssignableFrom(ScanItemList::class.java)) {
                    putParcelable("selectedList", this@ShowReturnConfirmationScreen.selectedList)
                } else if (Serializable::class.java.isAssignableFrom(ScanItemList::class.java)) {
                    // The cast is to the nullable Serializable? because selectedList itself may be
                    // null.
                    putSerializable("selectedList", this@ShowReturnConfirmationScreen.selectedList as
                            Serializable?)
                } else {
                    // This is thrown when the arguments are read, not when the directions object
                    // is built.
                    throw UnsupportedOperationException(ScanItemList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The -1f defaults from the factory pass through unchanged, so a receiver sees -1
                // when the caller gave no value.
                putFloat("natureIndex", this@ShowReturnConfirmationScreen.natureIndex)
                putFloat("returnPercent", this@ShowReturnConfirmationScreen.returnPercent)
            }
    }

    private data class ShowReturnScreen(
            val assignedItems: ScanItemsResponse
    ) : NavDirections {
        override val actionId: Int = R.id.showReturnScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ScanItemsResponse::class.java)) {
                    putParcelable("assignedItems", this@ShowReturnScreen.assignedItems)
                } else if (Serializable::class.java.isAssignableFrom(ScanItemsResponse::class.java)) {
                    // The cast here is non-null because assignedItems is a non-null property.
                    putSerializable("assignedItems", this@ShowReturnScreen.assignedItems as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ScanItemsResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ShowEmojiFeedbackDialog(
            val eventKey: EventKey
    ) : NavDirections {
        override val actionId: Int = R.id.showEmojiFeedbackDialog

        override val arguments: Bundle
            get() = Bundle().apply {
                // The explicit cast is needed because EventKey's static type is not Parcelable. It
                // runs only after the class check above has passed.
                if (Parcelable::class.java.isAssignableFrom(EventKey::class.java)) {
                    putParcelable("eventKey", this@ShowEmojiFeedbackDialog.eventKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EventKey::class.java)) {
                    putSerializable("eventKey", this@ShowEmojiFeedbackDialog.eventKey as Serializable)
                } else {
                    throw UnsupportedOperationException(EventKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        /**
         * This uses the same action id that ShowScanConfirmationHandler navigates with.
         */
        fun showScanConfirmationScreen(): NavDirections = ActionOnlyNavDirections(R.id.showScanConfirmationScreen)

        /**
         * Every parameter is optional. With no arguments, the bundle holds a null list and -1 for
         * both floats.
         */
        fun showReturnConfirmationScreen(
                scanItems: ScanItemList? = null,
                natureIndex: Float = -1f,
                returnPercent: Float = -1f
        ): NavDirections = ShowReturnConfirmationScreen(scanItems, natureIndex, returnPercent)

        fun showReturnScreen(assignedItems: ScanItemsResponse): NavDirections = ShowReturnScreen(assignedItems)

        fun showEmojiFeedbackDialog(eventKey: EventKey): NavDirections = ShowEmojiFeedbackDialog(eventKey)

        fun showTransferDialog(): NavDirections = ActionOnlyNavDirections(R.id.showTransferDialog)

        fun showCompleteProfileDialog(): NavDirections = ActionOnlyNavDirections(R.id.showCompleteProfileDialog)

        fun showCompleteProfileWithReturnDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.showCompleteProfileWithReturnDialog)
    }
}
