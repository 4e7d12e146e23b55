package com.zalvanix.screens.more;

import api.UserApi;

import com.zalvanix.session.UserRepository;

import di.DependencyProvider;

import dispatch.ListViewDispatcher;

import payments.PaymentsDataSource;

import shared.MainNavigatorRegistry;
import shared.NavigationRegistry;
import shared.NotificationsCountRegistry;
import shared.OpenMyQrCodeDialogRegistry;
import shared.PaymentsHolderRegistry;

/**
 * Builds a new MoreViewModel on every get() call, reading each of the ten providers once; no
 * instance is kept between calls.
 */
public final class MoreViewModelFactory implements DependencyProvider {
    public final DependencyProvider<UserApi> accountProvider;
    public final DependencyProvider<NavigationRegistry> cacheProvider;
    public final DependencyProvider<ListViewDispatcher> apiProvider;
    public final DependencyProvider<OpenMyQrCodeDialogRegistry> paymentProvider;
    public final DependencyProvider<PaymentsHolderRegistry> subscriptionProvider;
    public final DependencyProvider<PaymentsDataSource> notificationProvider;
    public final DependencyProvider<NotificationsCountRegistry> preferencesProvider;
    public final DependencyProvider<MoreRepository> settingsProvider;
    public final DependencyProvider<UserRepository> userRepositoryProvider;
    public final DependencyProvider<MainNavigatorRegistry> sessionProvider;

    /**
     * Parameter order differs from the field declaration order. Match providers by their type
     * argument, not by field name: accountProvider, for example, yields a UserApi and
     * cacheProvider a NavigationRegistry.
     */
    public MoreViewModelFactory(DependencyProvider<NotificationsCountRegistry> preferencesProvider, DependencyProvider<MoreRepository> settingsProvider, DependencyProvider<UserRepository> userRepositoryProvider, DependencyProvider<MainNavigatorRegistry> sessionProvider, DependencyProvider<UserApi> accountProvider, DependencyProvider<PaymentsDataSource> notificationProvider, DependencyProvider<PaymentsHolderRegistry> subscriptionProvider, DependencyProvider<OpenMyQrCodeDialogRegistry> paymentProvider, DependencyProvider<ListViewDispatcher> apiProvider, DependencyProvider<NavigationRegistry> cacheProvider) {
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.notificationProvider = notificationProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.paymentProvider = paymentProvider;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        NotificationsCountRegistry notificationsCountRegistry = this.preferencesProvider.get();
        MoreRepository moreRepository = this.settingsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        MainNavigatorRegistry mainNavigatorRegistry = this.sessionProvider.get();
        UserApi userApi = this.accountProvider.get();
        PaymentsDataSource paymentsDataSource = this.notificationProvider.get();
        PaymentsHolderRegistry paymentsHolderRegistry = this.subscriptionProvider.get();
        OpenMyQrCodeDialogRegistry openMyQrCodeDialogRegistry = this.paymentProvider.get();
        ListViewDispatcher listViewDispatcher = this.apiProvider.get();
        NavigationRegistry navigationRegistry = this.cacheProvider.get();
        // Argument order must follow MoreViewModel's constructor: notifications count, repository,
        // user repository, main navigator, user API, payments source, payments holder, QR dialog,
        // list dispatcher, then navigation.
        MoreViewModel moreViewModel = new MoreViewModel(notificationsCountRegistry, moreRepository, userRepository, mainNavigatorRegistry, userApi, paymentsDataSource, paymentsHolderRegistry, openMyQrCodeDialogRegistry, listViewDispatcher, navigationRegistry);
        return moreViewModel;
    }
}
