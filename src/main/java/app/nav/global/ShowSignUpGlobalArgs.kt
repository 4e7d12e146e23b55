/*
 * Describes the global sign-up navigation action. Unlike the other global argument classes here,
 * it takes kamasysData through its constructor, so the data-class equals and hashCode depend on
 * that value.
 */
package app.nav.global

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class ShowSignUpGlobalArgs(
    val kamasysData: KamasysData?
) : NavDirections {
    override val actionId: Int get() = R.id.showSignUpGlobal

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // A null kamasysData passes the nullable cast, so it is stored as a null entry rather than
        // skipped.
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

    override fun toString(): String {
        return "ShowSignUpGlobal(kamasysData=$kamasysData)"
    }
}
