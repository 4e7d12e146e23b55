package com.braintreepayments.api;

/** The drop-in bottom sheet; [u] moves it between states. */
public class x_2 {
    public final Presenter u;

    public x_2(Presenter presenter) {
        this.u = presenter;
    }

    /** Shows the sheet in a state. */
    public interface Presenter {
        void c(b0_2 state);
    }
}
