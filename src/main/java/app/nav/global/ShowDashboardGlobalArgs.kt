/*
 * Carries the arguments for the global dashboard navigation action. Either constructor sets up to
 * six optional values, and the arguments getter copies them into a new Bundle under keys named
 * after each property, while actionId is fixed. Callers pass an instance to a NavController as
 * NavDirections. Equality comes from the data class, and hashCode and toString are overridden over
 * the same seven fields.
 */
package app.nav.global

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class ShowDashboardGlobalArgs(
    val kamasysData: KamasysData? = null,
    val isFromNotification: Boolean = false,
    val isRecreated: Boolean = false,
    val showHNSTab: Boolean = false,
    val openScanner: Boolean = false,
    val openQrCodeDialog: Boolean = false,
    val deepLinkUriString: String? = null
) : NavDirections {
    override val actionId: Int = R.id.showDashboardGlobal

    /** MainActivity's names for the same arguments; a widget start opens the scanner. */
    constructor(
        fromNotification: Boolean, recreated: Boolean, showHnsTab: Boolean, fromWidget: Boolean,
        openQrCodeDialog: Boolean, path: String?, data: KamasysData?
    ) : this(data, fromNotification, recreated, showHnsTab, fromWidget, openQrCodeDialog, path)

    /**
     * Returns the same value as actionId.
     */
    fun b(): Int = actionId

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch is chosen by KamasysData's class, not by the value, so a null kamasysData is
        // still written under the chosen type. If KamasysData implements neither interface, no
        // kamasysData key is added.
        if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
            result.putParcelable("kamasysData", this.kamasysData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
            result.putSerializable("kamasysData", this.kamasysData as Serializable?)
        }
        result.putBoolean("isFromNotification", this.isFromNotification)
        result.putBoolean("isRecreated", this.isRecreated)
        result.putBoolean("showHNSTab", this.showHNSTab)
        result.putBoolean("openScanner", this.openScanner)
        result.putBoolean("openQrCodeDialog", this.openQrCodeDialog)
        result.putString("deepLinkUriString", this.deepLinkUriString)
        return result
    }

    /**
     * Folds the fields in declaration order with factor 31, counting booleans as 1 or 0 and nulls
     * as 0. For example, null data with only isFromNotification true steps through 1, 31, 961,
     * 29791 and 923521, ending at 28629151.
     */
    override fun hashCode(): Int {
        var result = kamasysData?.hashCode() ?: 0
        result = 31 * result + (if (isFromNotification) 1 else 0)
        result = 31 * result + (if (isRecreated) 1 else 0)
        result = 31 * result + (if (showHNSTab) 1 else 0)
        result = 31 * result + (if (openScanner) 1 else 0)
        result = 31 * result + (if (openQrCodeDialog) 1 else 0)
        result = 31 * result + (deepLinkUriString?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowDashboardGlobal(kamasysData=$kamasysData, isFromNotification=$isFromNotification, " +
                "isRecreated=$isRecreated, showHNSTab=$showHNSTab, openScanner=$openScanner, " +
                "openQrCodeDialog=$openQrCodeDialog, deepLinkUriString=$deepLinkUriString)"
    }
}
