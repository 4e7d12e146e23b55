package com.braintreepayments.api;

/** Told whether the user confirmed deleting a payment method. */
public interface z4_2 {
    void b(boolean confirmed);
}
