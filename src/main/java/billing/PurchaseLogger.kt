package billing

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseEventManager
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import org.json.JSONException
import org.json.JSONObject

/** Logs purchases as app events, with the product details from the billing service. */
object PurchaseLogger {
    /** The bound billing service, or null while none is bound. */
    @JvmField
    var billingClient: Any? = null

    @JvmStatic
    fun logPurchases(context: Context, purchases: ArrayList<String>?, isSubscription: Boolean) {
        if (purchases.isNullOrEmpty()) {
            return
        }
        val purchaseByProduct = HashMap<String, String>()
        for (purchase in purchases) {
            try {
                purchaseByProduct[JSONObject(purchase).getString("productId")] = purchase
            } catch (e: JSONException) {
                // A purchase without a product id is not logged.
            }
        }
        val details = InAppPurchaseEventManager.getSkuDetails(
            context, ArrayList(purchaseByProduct.keys), billingClient, isSubscription
        )
        for ((productId, skuDetails) in details) {
            purchaseByProduct[productId]?.let { AutomaticAnalyticsLogger.logPurchase(it, skuDetails, isSubscription) }
        }
    }
}
