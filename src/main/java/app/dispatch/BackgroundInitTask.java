/*
 * Runs one of several background startup jobs, picked by the integer taskId given to the
 * constructor and exposed through the preset static instances. Id 1 initializes app event
 * handling, id 2 logs stored purchases and then subscription history, and id 3 loads models from a
 * local cache or a fresh fetch and enables their features. Ids 0, 4 and any other value do
 * nothing. The subscription query and the model work are skipped when CrashShield reports the
 * class as shielded, and Throwables raised there go to CrashShield.reportCrash instead of
 * propagating.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import appevents.AppEventsInitializer;
import billing.PurchaseLoader;
import billing.PurchaseLogger;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import crash.shield.CrashShield;
import com.facebook.internal.FeatureManager;
import models.ModelManager;
import sdk.GuestIdUtilLegacy;

import java.util.ArrayList;

import org.json.JSONObject;

public final class BackgroundInitTask implements Runnable {
    public final int taskId;
    public static final BackgroundInitTask NOOP_TASK = new BackgroundInitTask(0);
    public static final BackgroundInitTask INIT_TASK = new BackgroundInitTask(1);
    public static final BackgroundInitTask RESTORE_SUBSCRIPTIONS_TASK = new BackgroundInitTask(2);
    public static final BackgroundInitTask FETCH_MODELS_TASK = new BackgroundInitTask(3);
    public static final BackgroundInitTask SCHEDULER_TASK = new BackgroundInitTask(4);

    public BackgroundInitTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        // Starts true so a cached model set is kept unless the age check below clears it.
        boolean cacheValid = true;
        ArrayList<String> subscriptions = null;
        switch (taskId) {
            case 0:
                break;
            case 1:
                {
                    AppEventsInitializer initializer = AppEventsInitializer.INSTANCE;
                    AppEventsInitializer.initialize();
                    break;
                }
            case 2:
                {
                    GuestIdUtilLegacy guestIdUtil = GuestIdUtilLegacy.INSTANCE;
                    Context context = GuestIdUtilLegacy.createAccountBadge();
                    PurchaseLoader loader = PurchaseLoader.INSTANCE;
                    // Purchases are loaded and logged with false before the subscription query;
                    // the Context from createAccountBadge() and PurchaseLogger.billingClient are
                    // reused for both.
                    ArrayList<String> purchases = PurchaseLoader.loadPurchases(context, PurchaseLogger.billingClient);
                    PurchaseLogger logger = PurchaseLogger.INSTANCE;
                    PurchaseLogger.logPurchases(context, purchases, false);
                    Object billingClient = PurchaseLogger.billingClient;
                    if (!CrashShield.isShielded(PurchaseLoader.class)) {
                        try {
                            // Stays null when PurchaseLoader is shielded or the query throws, and
                            // that null is still passed to logPurchases with true below.
                            subscriptions = loader.filterPurchases(loader.queryPurchaseHistory(context, billingClient, "subs"));
                        } catch (Throwable th) {
                            CrashShield.reportCrash(th, PurchaseLoader.class);
                        }
                    }
                    PurchaseLogger subscriptionLogger = PurchaseLogger.INSTANCE;
                    PurchaseLogger.logPurchases(context, subscriptions, true);
                    return;
                }
            case 3:
                {
                    ModelManager manager = ModelManager.INSTANCE;
                    if (!CrashShield.isShielded(ModelManager.class)) {
                        try {
                            GuestIdUtilLegacy guestIdUtil = GuestIdUtilLegacy.INSTANCE;
                            SharedPreferences sharedPreferences = GuestIdUtilLegacy.createAccountBadge()
                                    .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                            // A missing or empty stored string yields an empty JSONObject, which
                            // forces a fetch below.
                            String string = sharedPreferences.getString("models", null);
                            JSONObject jSONObject;
                            if (string != null && string.length() != 0) {
                                jSONObject = new JSONObject(string);
                            } else {
                                jSONObject = new JSONObject();
                            }
                            // 0 means no fetch time was ever stored, which also forces a fetch.
                            long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                            FeatureManager featureManager = FeatureManager.INSTANCE;
                            // Refetch the models unless a cached copy exists that is less than three days old.
                            cached: {
                                // With the ModelRequest feature off, the cache is never used and
                                // the models are fetched on every run.
                                if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && jSONObject.length() != 0) {
                                    ModelManager shieldTarget = ModelManager.INSTANCE;
                                    if (!CrashShield.isShielded(shieldTarget) && requestTimestamp != 0L) {
                                        try {
                                            // Worked example: a stored 1,000,000 ms with now at
                                            // 260,200,000 ms gives an age of 259,200,000, exactly
                                            // the limit, so the cache counts as stale.
                                            if (System.currentTimeMillis() - requestTimestamp >= 259200000L) {
                                                cacheValid = false;
                                            }
                                        } catch (Throwable th) {
                                            CrashShield.reportCrash(th, shieldTarget);
                                            cacheValid = false;
                                        }
                                    } else {
                                        cacheValid = false;
                                    }
                                    if (cacheValid) {
                                        break cached;
                                    }
                                }
                                // A null fetch result ends the task with nothing stored or added;
                                // a non-null one is saved with the current time, which restarts
                                // the age check.
                                jSONObject = ModelManager.INSTANCE.fetchModels();
                                if (jSONObject == null) {
                                    return;
                                }
                                sharedPreferences.edit().putString("models", jSONObject.toString())
                                        .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            }
                            // Models from either the cache or the fetch are added before their
                            // features are enabled.
                            ModelManager modelManager = ModelManager.INSTANCE;
                            modelManager.addModels(jSONObject);
                            modelManager.enableFeatures();
                        } catch (Exception e) {
                        } catch (Throwable th) {
                            // Only Throwables that are not Exceptions reach this report; any
                            // Exception, such as a JSONException from malformed stored text, is
                            // caught by the clause before it and ends the task without a report.
                            CrashShield.reportCrash(th, ModelManager.class);
                        }
                    }
                    return;
                }
            default:
                {
                    // The alarm receiver's empty completion callback (AlarmManagerSchedulerBroadcastReceiver): nothing is done.
                    return;
                }
        }
    }
}
