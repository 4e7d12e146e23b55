/*
 * Builds the navigation to the delivery dialog: showDeliveryDialog wraps a
 * RelevoRestaurantDelivery, and the wrapper reports the showDeliveryDialog action id and packs the
 * delivery into a Bundle.
 */
package com.zalvanix.screens.listview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import java.io.Serializable

object ListViewFragmentDirections {
    private data class ShowDeliveryDialog(
        val delivery: RelevoRestaurantDelivery
    ) : NavDirections {
        override val actionId: Int = R.id.showDeliveryDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is checked at runtime on every read, with a new Bundle under the key
                // "delivery" each time; Parcelable is tried before Serializable, and a type that
                // is neither throws.
                if (Parcelable::class.java.isAssignableFrom(RelevoRestaurantDelivery::class.java)) {
                    result.putParcelable("delivery", this.delivery as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RelevoRestaurantDelivery::class.java)) {
                    result.putSerializable("delivery", this.delivery as Serializable)
                } else {
                    throw UnsupportedOperationException(RelevoRestaurantDelivery::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    fun showDeliveryDialog(delivery: RelevoRestaurantDelivery): NavDirections =
        ShowDeliveryDialog(delivery)
}
