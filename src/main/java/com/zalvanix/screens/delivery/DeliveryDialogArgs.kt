/*
 * Holds the single required navigation argument "delivery" for the delivery dialog. fromBundle
 * rebuilds it from a Bundle. It throws IllegalArgumentException when the key is missing or holds
 * null, and UnsupportedOperationException when the model type is neither Parcelable nor
 * Serializable.
 */
package com.zalvanix.screens.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import java.io.Serializable

data class DeliveryDialogArgs(val delivery: RelevoRestaurantDelivery) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryDialogArgs {
            // The class loader must be set before any value is read, so the stored model class can
            // be unmarshalled.
            bundle.classLoader = DeliveryDialogArgs::class.java.classLoader
            if (!bundle.containsKey("delivery")) {
                throw IllegalArgumentException("Required argument \"delivery\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable::class.java.isAssignableFrom(RelevoRestaurantDelivery::class.java) && !Serializable::class.java.isAssignableFrom(
                    RelevoRestaurantDelivery::class.java
                )
            ) {
                throw UnsupportedOperationException(RelevoRestaurantDelivery::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The as cast throws ClassCastException if a different type was stored under
            // "delivery".
            val delivery = bundle["delivery"] as RelevoRestaurantDelivery?
            if (delivery == null) {
                throw IllegalArgumentException("Argument \"delivery\" is marked as non-null but was passed a null value.")
            }
            return DeliveryDialogArgs(delivery)
        }
    }

}
