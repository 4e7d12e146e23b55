package com.braintreepayments.api;

/** Receives the collected device data, or the error that stopped it. */
public interface m1_2 {
    void a(String deviceData, Exception error);
}
