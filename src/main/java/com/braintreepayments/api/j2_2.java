package com.braintreepayments.api;

import android.app.Activity;

/** The drop-in client inside the activity: deletes payment methods [c] and collects device data [i]. */
public abstract class j2_2 {
    public DataCollector i;

    /** Deletes the payment method and reports to the callback. */
    public abstract void c(Activity activity, PaymentMethodNonce paymentMethod, t1_2 callback);

    /** Collects device data for fraud checks. */
    public interface DataCollector {
        void a(Activity activity, m1_2 callback);
    }
}
