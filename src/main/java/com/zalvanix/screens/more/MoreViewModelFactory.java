package com.zalvanix.screens.more;

import api.UserApi;

import com.zalvanix.session.UserRepository;

import javax.inject.Provider;

import dispatch.ListViewDispatcher;

import payments.PaymentsDataSource;

import app.registry.MainNavigatorRegistry;
import app.registry.NavigationRegistry;
import app.registry.NotificationsCountRegistry;
import app.registry.OpenMyQrCodeDialogRegistry;
import app.registry.PaymentsHolderRegistry;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * MoreViewModel.
 */
public final class MoreViewModelFactory implements Provider {
    public final Provider<UserApi> accountProvider;
    public final Provider<NavigationRegistry> cacheProvider;
    public final Provider<ListViewDispatcher> apiProvider;
    public final Provider<OpenMyQrCodeDialogRegistry> paymentProvider;
    public final Provider<PaymentsHolderRegistry> subscriptionProvider;
    public final Provider<PaymentsDataSource> notificationProvider;
    public final Provider<NotificationsCountRegistry> preferencesProvider;
    public final Provider<MoreRepository> settingsProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<MainNavigatorRegistry> sessionProvider;

    /**
     * The parameters come in a different order from the field declarations and are matched by
     * name, so any caller must pass the providers in this parameter order.
     */
    public MoreViewModelFactory(Provider<NotificationsCountRegistry> preferencesProvider, Provider<MoreRepository> settingsProvider, Provider<UserRepository> userRepositoryProvider, Provider<MainNavigatorRegistry> sessionProvider, Provider<UserApi> accountProvider, Provider<PaymentsDataSource> notificationProvider, Provider<PaymentsHolderRegistry> subscriptionProvider, Provider<OpenMyQrCodeDialogRegistry> paymentProvider, Provider<ListViewDispatcher> apiProvider, Provider<NavigationRegistry> cacheProvider) {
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
        // Argument order must follow the MoreViewModel constructor: notifications count, more
        // repository, user repository, main navigator, user API, payments data source, payments
        // holder, QR dialog, list dispatcher and navigation registry. Match each argument by the
        // type its field supplies, not by the field's name; for example, preferencesProvider
        // supplies the NotificationsCountRegistry.
        MoreViewModel moreViewModel = new MoreViewModel(notificationsCountRegistry, moreRepository, userRepository, mainNavigatorRegistry, userApi, paymentsDataSource, paymentsHolderRegistry, openMyQrCodeDialogRegistry, listViewDispatcher, navigationRegistry);
        return moreViewModel;
    }
}
