package com.braintreepayments.api;

/** Launches the browser for a browser switch. */
public final class b1_2 {
    public b1_2() {
    }
}
