/*
 * A click handler whose onClick ignores the view and does nothing.
 */
package com.solretix.a;

import android.view.View;

import app.support.ClickHandler;

public final class NoOpClickListener implements ClickHandler {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
