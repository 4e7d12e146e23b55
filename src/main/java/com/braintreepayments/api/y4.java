package com.braintreepayments.api;

/** Builder of app.parcel.SetupState: a configuration, session, two lists and listener, in that order. */
public final class y4 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
