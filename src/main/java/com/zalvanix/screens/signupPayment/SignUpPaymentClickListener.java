/*
 * Shared click listeners whose type picks the action. Types 0 and 1 hide the keyboard for the
 * clicked view, and any other type ignores the click.
 */
package com.zalvanix.screens.signupPayment;

import android.view.View;

import links.ScanLinkType;

public final class SignUpPaymentClickListener implements View.OnClickListener {
    /**
     * NONE has type 2, which falls into the default branch, so its clicks do nothing.
     */
    public static final SignUpPaymentClickListener PAYMENT = new SignUpPaymentClickListener(0);
    public static final SignUpPaymentClickListener SEPA = new SignUpPaymentClickListener(1);
    public static final SignUpPaymentClickListener NONE = new SignUpPaymentClickListener(2);

    public final int type;

    public SignUpPaymentClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: 
                // the static field is read but its value is not used
                int i = SignUpPaymentFragment.DEFAULT_FLAG;
                // A null clicked view throws here, before hideKeyboard is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                ScanLinkType.hideKeyboard(it);
                return;
            case 1: 
                // Same as type 0, except that the unused flag is read from
                // SignUpSepaPaymentFragment.
                int i1 = SignUpSepaPaymentFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                ScanLinkType.hideKeyboard(it);
                return;
            default: 
                return;
        }
    }
}
