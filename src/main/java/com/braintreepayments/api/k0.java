package com.braintreepayments.api;

import android.net.Uri;

/** What to open in the browser: request code [b], URL [c] and the scheme [d] that returns to the app. */
public final class k0 {
    public int b;
    public Uri c;
    public String d;
}
