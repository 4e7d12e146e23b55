/*
 * Starts a permission-based login when the login view is clicked. It passes the owning fragment
 * and the stored callback manager to the login manager, so the login result comes back through
 * that callback manager.
 */
package com.zalvanix.screens.login;

import app.tasks.AuthCallbackManager;

import android.view.View;

import auth.AuthLoginManager;

import kotlin.collections.CollectionsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final AuthLoginManager $loginManager;
    public final AuthCallbackManager $callbackManager;
    public final LoginFragment this$0;

    public LoginClickListener(AuthLoginManager loginManager, LoginFragment loginFragment, AuthCallbackManager callbackManager) {
        this.$loginManager = loginManager;
        this.this$0 = loginFragment;
        this.$callbackManager = callbackManager;
    }

    @Override
    public final void onClick(View view) {
        int noFlags = LoginFragment.NO_FLAGS;
        // Requests exactly two permissions, public_profile and email, in a list built fresh on
        // every click.
        this.$loginManager.loginWithPermissions(this.this$0, this.$callbackManager, CollectionsKt.listOf("public_profile", "email"));
    }
}
