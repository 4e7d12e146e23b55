/*
 * Navigation direction to the delivery dialog action that carries one delivery model under the key
 * "delivery". Each read of the arguments builds a new bundle. It stores the model as Parcelable if
 * its class allows that, otherwise as Serializable, and throws otherwise.
 */
package com.zalvanix.screens.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import java.io.Serializable

internal data class HomeFragmentDirectionsShowDeliveryDialog(
    val delivery: RelevoRestaurantDelivery
) : NavDirections {

    override val actionId: Int = R.id.showDeliveryDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not on the instance, so every delivery takes the
            // same branch.
            if (Parcelable::class.java.isAssignableFrom(RelevoRestaurantDelivery::class.java)) {
                result.putParcelable("delivery", this.delivery as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RelevoRestaurantDelivery::class.java)) {
                result.putSerializable("delivery", this.delivery as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RelevoRestaurantDelivery::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String = "ShowDeliveryDialog(delivery=$delivery)"
}
