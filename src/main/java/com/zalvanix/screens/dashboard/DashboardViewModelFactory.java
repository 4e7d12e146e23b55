/*
 * Builds DashboardViewModel instances from eleven injected providers, one for each view model
 * constructor argument. The constructor or the static create method only stores the providers;
 * nothing is resolved until get is called. Each get then asks every provider for a value and
 * passes the values positionally to a new view model, so every call returns a distinct view model.
 * Whether the dependencies inside those view models are shared depends on how each provider scopes
 * its own values.
 */
package com.zalvanix.screens.dashboard;

import javax.inject.Provider;

import api.SyncApi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvanix.screens.notifications.NotificationsDataSource;
import com.zalvanix.session.UserRepository;

import dispatch.ListViewDispatcher;

import providers.AppUtils;

import app.registry.DashboardCallRegistry;
import app.registry.NavigationRegistry;
import app.registry.NotificationsCountRegistry;
import app.registry.OpenMyQrCodeDialogRegistry;
import app.registry.RequestLocationRegistry;

/**
 * Implements the raw Provider type, so get is declared to return Object and callers receive the
 * view model without a static type.
 */
public final class DashboardViewModelFactory implements Provider {
    /**
     * Match each field to a view model argument by its declared type and position, not by its
     * name; e.g. restaurantProvider supplies the RequestLocationRegistry that becomes the first
     * constructor argument.
     */
    public final Provider<RequestLocationRegistry> restaurantProvider;
    public final Provider<NotificationsCountRegistry> settingsProvider;
    public final Provider<SyncApi> locationProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<AppUtils> subscriptionProvider;
    public final Provider<DashboardCallRegistry> billingProvider;
    public final Provider<OpenMyQrCodeDialogRegistry> preferencesProvider;
    public final Provider<ListViewDispatcher> networkProvider;
    public final Provider<NavigationRegistry> cacheProvider;
    public final Provider<FirebaseAnalytics> analyticsProvider;
    public final Provider<NotificationsDataSource> notificationsProvider;

    /**
     * Only stores the eleven providers and calls none of them, so a dependency that cannot be
     * produced yet does not fail here but on the first get.
     */
    public DashboardViewModelFactory(Provider<RequestLocationRegistry> provider, Provider<NotificationsCountRegistry> provider2, Provider<SyncApi> provider3, Provider<UserRepository> provider4, Provider<AppUtils> provider5, Provider<DashboardCallRegistry> provider6, Provider<OpenMyQrCodeDialogRegistry> provider7, Provider<ListViewDispatcher> provider8, Provider<NavigationRegistry> provider9, Provider<FirebaseAnalytics> provider10, Provider<NotificationsDataSource> provider11) {
        this.restaurantProvider = provider;
        this.settingsProvider = provider2;
        this.locationProvider = provider3;
        this.userRepositoryProvider = provider4;
        this.subscriptionProvider = provider5;
        this.billingProvider = provider6;
        this.preferencesProvider = provider7;
        this.networkProvider = provider8;
        this.cacheProvider = provider9;
        this.analyticsProvider = provider10;
        this.notificationsProvider = provider11;
    }

    /**
     * Values are requested in field order and handed over in the same order; if any provider
     * throws, no view model is created and the earlier values are simply dropped.
     */
    @Override
    public final Object get() {
        RequestLocationRegistry requestLocationRegistry = this.restaurantProvider.get();
        NotificationsCountRegistry notificationsCountRegistry = this.settingsProvider.get();
        SyncApi dashboardRepository = this.locationProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        AppUtils appUtils = this.subscriptionProvider.get();
        DashboardCallRegistry dashboardCallRegistry = this.billingProvider.get();
        OpenMyQrCodeDialogRegistry openMyQrCodeDialogRegistry = this.preferencesProvider.get();
        ListViewDispatcher listViewDispatcher = this.networkProvider.get();
        NavigationRegistry navigationRegistry = this.cacheProvider.get();
        FirebaseAnalytics firebaseAnalytics = this.analyticsProvider.get();
        NotificationsDataSource notificationsDataSource = this.notificationsProvider.get();
        // The SyncApi value, held in the local named dashboardRepository, is passed third,
        // matching its position as provider3 in the constructor.
        return new DashboardViewModel(requestLocationRegistry, notificationsCountRegistry, dashboardRepository, userRepository, appUtils, dashboardCallRegistry, openMyQrCodeDialogRegistry, listViewDispatcher, navigationRegistry, firebaseAnalytics, notificationsDataSource);
    }

    /**
     * Equivalent to calling the constructor with the same providers in the same order; it keeps no
     * cache, so each call yields a separate factory.
     */
    public static DashboardViewModelFactory create(Provider<RequestLocationRegistry> provider, Provider<NotificationsCountRegistry> provider2, Provider<SyncApi> provider3, Provider<UserRepository> provider4, Provider<AppUtils> provider5, Provider<DashboardCallRegistry> provider6, Provider<OpenMyQrCodeDialogRegistry> provider7, Provider<ListViewDispatcher> provider8, Provider<NavigationRegistry> provider9, Provider<FirebaseAnalytics> provider10, Provider<NotificationsDataSource> provider11) {
        return new DashboardViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }
}
