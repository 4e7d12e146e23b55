/*
 * Describes the global select-payment navigation action. Like the login action, it holds a
 * kamasysData that is always null. So the arguments getter always produces a Bundle with a null
 * kamasysData entry, and all instances compare equal with hash 0.
 */
package app.nav.global

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

class ShowSelectPaymentGlobalArgs : NavDirections {
    val kamasysData: KamasysData? = null

    override val actionId: Int get() = R.id.showSelectPaymentGlobal

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The Parcelable test runs first, so a class implementing both interfaces is stored with
        // putParcelable. A class implementing neither makes this getter throw.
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

        other as ShowSelectPaymentGlobalArgs

        // Equality rests only on kamasysData.
        if (kamasysData != other.kamasysData) return false

        return true
    }

    override fun hashCode(): Int {
        return kamasysData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ShowSelectPaymentGlobal(kamasysData=$kamasysData)"
    }
}
