package com.zalvanix.screens.signup;

import app.tasks.AuthCallbackManager;

import android.view.View;

import auth.AuthLoginManager;

import kotlin.collections.CollectionsKt;

public final class SignUpClickListener implements View.OnClickListener {
    public final AuthLoginManager $loginManager;
    public final AuthCallbackManager $callbackManager;
    public final SignUpFragment this$0;

    public SignUpClickListener(AuthLoginManager loginManager, SignUpFragment signUpFragment, AuthCallbackManager callbackManager) {
        this.$loginManager = loginManager;
        this.this$0 = signUpFragment;
        this.$callbackManager = callbackManager;
    }

    @Override
    public final void onClick(View view) {
        int noFlags = SignUpFragment.NO_FLAGS;
        // Requests exactly the public_profile and email permissions, building a new list on each
        // click.
        this.$loginManager.loginWithPermissions(this.this$0, this.$callbackManager, CollectionsKt.listOf("public_profile", "email"));
    }
}
