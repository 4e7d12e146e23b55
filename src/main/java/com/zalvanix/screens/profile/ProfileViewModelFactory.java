package com.zalvanix.screens.profile;

import api.UserApi;

import com.zalvanix.session.UserRepository;

import di.DependencyProvider;

import dispatch.ListViewDispatcher;

import shared.MainNavigatorRegistry;
import shared.PaymentsHolderRegistry;
import shared.SessionHelper;

/**
 * Creates a new ProfileViewModel on every get() call, reading each provider once; no instance is
 * kept between calls.
 */
public final class ProfileViewModelFactory implements DependencyProvider {
    public final DependencyProvider<UserRepository> repositoryProvider;
    public final DependencyProvider<SessionHelper> profileProvider;
    public final DependencyProvider<UserApi> accountProvider;
    public final DependencyProvider<MainNavigatorRegistry> sessionProvider;
    public final DependencyProvider<ListViewDispatcher> analyticsProvider;
    public final DependencyProvider<PaymentsHolderRegistry> settingsProvider;

    /**
     * Match providers by type argument, not field name: settingsProvider, for example, yields a
     * PaymentsHolderRegistry and profileProvider a SessionHelper.
     */
    public ProfileViewModelFactory(DependencyProvider<UserRepository> repositoryProvider, DependencyProvider<SessionHelper> profileProvider, DependencyProvider<UserApi> accountProvider, DependencyProvider<MainNavigatorRegistry> sessionProvider, DependencyProvider<ListViewDispatcher> analyticsProvider, DependencyProvider<PaymentsHolderRegistry> settingsProvider) {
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
        // Argument order follows ProfileViewModel's constructor, which matches this factory's
        // constructor order.
        ProfileViewModel profileViewModel = new ProfileViewModel(userRepository, sessionHelper, userApi, mainNavigatorRegistry, listViewDispatcher, paymentsHolderRegistry);
        return profileViewModel;
    }
}
