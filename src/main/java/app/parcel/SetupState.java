/*
 * Copies five values out of a y4 object into typed final fields, casting each one. A value of the
 * wrong type makes the constructor throw ClassCastException, while null values pass through as
 * null.
 */
package app.parcel;

public final class SetupState {
    public final ScheduleSnapshot configuration;
    public final ValueWrapper session;
    public final Callback primaryCallback;
    public final Callback secondaryCallback;
    public final Listener listener;

    public SetupState(final com.braintreepayments.api.y4 source) {
        this.configuration = (ScheduleSnapshot)source.a;
        this.session = (ValueWrapper)source.b;
        this.primaryCallback = (Callback)source.c;
        this.secondaryCallback = (Callback)source.d;
        this.listener = (Listener)source.e;
    }
}
