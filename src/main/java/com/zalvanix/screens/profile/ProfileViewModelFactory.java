package com.zalvanix.screens.profile;

import api.UserApi;

import com.zalvanix.session.UserRepository;

import javax.inject.Provider;

import dispatch.ListViewDispatcher;

import app.registry.MainNavigatorRegistry;
import app.registry.PaymentsHolderRegistry;
import session.SessionHelper;

/**
 * Implements the raw Provider type, so the result of get() is an Object that callers cast to
 * ProfileViewModel.
 */
public final class ProfileViewModelFactory implements Provider {
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<SessionHelper> profileProvider;
    public final Provider<UserApi> accountProvider;
    public final Provider<MainNavigatorRegistry> sessionProvider;
    public final Provider<ListViewDispatcher> analyticsProvider;
    public final Provider<PaymentsHolderRegistry> settingsProvider;

    public ProfileViewModelFactory(Provider<UserRepository> repositoryProvider, Provider<SessionHelper> profileProvider, Provider<UserApi> accountProvider, Provider<MainNavigatorRegistry> sessionProvider, Provider<ListViewDispatcher> analyticsProvider, Provider<PaymentsHolderRegistry> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.profileProvider = profileProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        UserRepository userRepository = this.repositoryProvider.get();
        SessionHelper sessionHelper = this.profileProvider.get();
        UserApi userApi = this.accountProvider.get();
        MainNavigatorRegistry mainNavigatorRegistry = this.sessionProvider.get();
        ListViewDispatcher listViewDispatcher = this.analyticsProvider.get();
        PaymentsHolderRegistry paymentsHolderRegistry = this.settingsProvider.get();
        // Arguments follow the ProfileViewModel constructor order. Match by supplied type rather
        // than field name: profileProvider supplies the SessionHelper, analyticsProvider the
        // ListViewDispatcher, and settingsProvider the PaymentsHolderRegistry.
        ProfileViewModel profileViewModel = new ProfileViewModel(userRepository, sessionHelper, userApi, mainNavigatorRegistry, listViewDispatcher, paymentsHolderRegistry);
        return profileViewModel;
    }
}
