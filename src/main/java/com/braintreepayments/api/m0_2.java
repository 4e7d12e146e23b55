package com.braintreepayments.api;

import android.net.Uri;

/** The outcome [a] of a browser switch (1 success, 2 cancelled) for request [b], with the return URL [c]. */
public final class m0_2 {
    public final int a;
    public final l0_2 b;
    public final Uri c;

    public m0_2(int status, l0_2 request, Uri deepLinkUrl) {
        this.a = status;
        this.b = request;
        this.c = deepLinkUrl;
    }
}
