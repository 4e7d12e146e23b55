/*
 * Handles a press of the resend control on the native challenge screen. It logs the event and
 * builds a challenge request flagged for resend. The request is stored on the screen and then
 * sent.
 */
package com.solretix.a;

import android.view.View;

import support.ChallengeInput;
import support.ChallengeRequest;
import app.support.ClickHandler;
import support.EntryValue;
import support.EventLogger;

public final class ResendClickListener implements ClickHandler {
    public setTextLocales screen;

    public ResendClickListener(setTextLocales screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.getInstance().log("Native Challenge Screen", "Resend challenge pressed", null);
        ChallengeInput input = new ChallengeInput();
        // Only the resend flag is set; no entry data goes with this request.
        input.resendRequested = EntryValue.of("Y");
        setTextLocales.setRequest(this.screen, new ChallengeRequest(setTextLocales.getChallengeData(this.screen), input));
        setTextLocales.sendRequest(this.screen, setTextLocales.getRequestTarget(this.screen));
    }
}
