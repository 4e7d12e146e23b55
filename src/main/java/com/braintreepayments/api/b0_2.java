package com.braintreepayments.api;

/** The state of the drop-in bottom sheet. */
public enum b0_2 {
    SHOWN,
    HIDDEN
}
