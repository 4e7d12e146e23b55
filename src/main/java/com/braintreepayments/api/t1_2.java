package com.braintreepayments.api;

/** Reports the outcome of deleting a payment method to the drop-in activity. */
public final class t1_2 {
    public final DropInActivity a;

    public t1_2(DropInActivity activity) {
        this.a = activity;
    }
}
