/*
 * Describes the navigation action to the sign-up payment screen, carrying a nullable KamasysData
 * argument. Each read of `arguments` builds a new Bundle holding a fixed `isGlobal` flag and the
 * data. The data is stored as Parcelable or Serializable, depending on which interface the
 * KamasysData class implements. `equals` and `hashCode` compare both fields, so two instances
 * wrapping equal data count as the same action.
 */
package com.zalvanix.screens.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

class ShowSignUpPaymentScreenDirections constructor(
  private val kamasysData: KamasysData?
) : NavDirections {
  override val actionId: Int
    get() = R.id.showSignUpPaymentScreen

  /**
   * Always false. It is written into the bundle and still takes part in equality and hashing.
   */
  private val isGlobal: Boolean = false


  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isGlobal", this.isGlobal)
      // The check looks at the declared class, not the runtime value, so a null kamasysData is
      // still stored under the key as a null Parcelable.
      if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
        result.putParcelable("kamasysData", this.kamasysData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
        result.putSerializable("kamasysData", this.kamasysData as Serializable?)
      } else {
        // Thrown on every read of `arguments` when KamasysData implements neither interface.
        throw UnsupportedOperationException(KamasysData::class.java.toString() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String {
    return "ShowSignUpPaymentScreen(isGlobal=" + isGlobal +
        ", kamasysData=" + kamasysData + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ShowSignUpPaymentScreenDirections

    if (isGlobal != other.isGlobal) return false
    if (kamasysData != other.kamasysData) return false

    return true
  }

  override fun hashCode(): Int {
    // For example, isGlobal false with null data gives 31 * 0 + 0 = 0.
    var result = if (isGlobal) 1 else 0
    result = 31 * result + (kamasysData?.hashCode() ?: 0)
    return result
  }
}
