package com.zalvanix.screens.signup;

import api.AuthApi2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvanix.session.UserRepository;

import javax.inject.Provider;

import dispatch.ListViewDispatcher;

/**
 * Implements the raw Provider type, so callers receive an Object and cast it to SignUpViewModel.
 */
public final class SignUpViewModelFactory implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<AuthApi2> authProvider;
    public final Provider<ListViewDispatcher> apiProvider;
    public final Provider<FirebaseAnalytics> analyticsProvider;

    public SignUpViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<AuthApi2> authProvider, Provider<ListViewDispatcher> apiProvider, Provider<FirebaseAnalytics> analyticsProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.authProvider = authProvider;
        this.apiProvider = apiProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        UserRepository userRepository = this.userRepositoryProvider.get();
        AuthApi2 authApi2 = this.authProvider.get();
        ListViewDispatcher listViewDispatcher = this.apiProvider.get();
        FirebaseAnalytics firebaseAnalytics = this.analyticsProvider.get();
        // Argument order must match the SignUpViewModel constructor; apiProvider supplies the
        // ListViewDispatcher, not an API client.
        SignUpViewModel signUpViewModel = new SignUpViewModel(userRepository, authApi2, listViewDispatcher, firebaseAnalytics);
        return signUpViewModel;
    }
}
