package com.braintreepayments.api;

/** Told when a drop-in animation has finished. */
public interface n_2 {
    void h();
}
