package com.braintreepayments.api;

import android.net.Uri;
import org.json.JSONException;
import org.json.JSONObject;

/** A pending browser switch: its request code [a], URL [b], metadata [c], return scheme [d] and whether to report it [e]. */
public final class l0_2 {
    public final int a;
    public final Uri b;
    public final JSONObject c;
    public final String d;
    public boolean e;

    public l0_2(int requestCode, Uri url, JSONObject metadata, String returnUrlScheme, boolean shouldNotify) {
        this.a = requestCode;
        this.b = url;
        this.c = metadata;
        this.d = returnUrlScheme;
        this.e = shouldNotify;
    }

    /** Reads a request saved as JSON. */
    public static l0_2 a(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new l0_2(
                object.getInt("requestCode"),
                Uri.parse(object.getString("url")),
                object.optJSONObject("metadata"),
                object.getString("returnUrlScheme"),
                object.optBoolean("shouldNotify", true));
    }
}
