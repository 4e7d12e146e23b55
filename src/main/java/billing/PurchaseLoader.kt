package billing

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseEventManager

/** Reads the user's purchases from the billing service as JSON strings. */
object PurchaseLoader {
    /** One-time purchases not logged yet. */
    @JvmStatic
    fun loadPurchases(context: Context, billingClient: Any?): ArrayList<String> =
        InAppPurchaseEventManager.getPurchasesInapp(context, billingClient)

    /** Purchases of the given type ("subs" or "inapp"); the SDK already leaves out logged ones. */
    fun queryPurchaseHistory(context: Context, billingClient: Any?, type: String): ArrayList<String> =
        if (type == "subs") InAppPurchaseEventManager.getPurchasesSubs(context, billingClient)
        else InAppPurchaseEventManager.getPurchasesInapp(context, billingClient)

    /** Purchases as they came back from [queryPurchaseHistory], which has filtered them. */
    fun filterPurchases(purchases: ArrayList<String>): ArrayList<String> = purchases
}
