/*
 * Describes the global sign-up-payment navigation action with two fixed values: isGlobal is always
 * true and kamasysData is always null, and no constructor can set either. The arguments getter
 * writes both into a new Bundle. equals and hashCode are written by hand over the same two fields.
 */
package app.nav.global

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

class ShowSignUpPaymentGlobalArgs : NavDirections {
    val isGlobal: Boolean = true
    val kamasysData: KamasysData? = null

    override val actionId: Int get() = R.id.showSignUpPaymentGlobal

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // isGlobal is put before the type check. If the check below throws, the Bundle is
        // discarded, so no partial arguments escape.
        result.putBoolean("isGlobal", this.isGlobal)
        if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
            result.putParcelable("kamasysData", this.kamasysData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
            result.putSerializable("kamasysData", this.kamasysData as Serializable?)
        } else {
            throw UnsupportedOperationException(KamasysData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShowSignUpPaymentGlobalArgs

        if (isGlobal != other.isGlobal) return false
        if (kamasysData != other.kamasysData) return false

        return true
    }

    override fun hashCode(): Int {
        // With isGlobal true and null data this yields 1, then 31 * 1 + 0 = 31, so every instance
        // hashes to 31.
        var result = if (isGlobal) 1 else 0
        result = 31 * result + (kamasysData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowSignUpPaymentGlobal(isGlobal=$isGlobal, kamasysData=$kamasysData)"
    }
}
