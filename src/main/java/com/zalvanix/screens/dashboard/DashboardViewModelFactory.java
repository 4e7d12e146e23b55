package com.zalvanix.screens.dashboard;

import af.a_2;

import api.SyncApi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvanix.screens.notifications.NotificationsDataSource;
import com.zalvanix.session.UserRepository;

import dispatchers.ListViewDispatcher;

import providers.AppUtils;

import registries.DashboardCallRegistry;
import registries.NavigationRegistry;
import registries.NotificationsCountRegistry;
import registries.OpenMyQrCodeDialogRegistry;
import registries.RequestLocationRegistry;

/**
 * Builds a DashboardViewModel from eleven providers. Fields are matched to constructor arguments
 * by position, not by name. restaurantProvider supplies the RequestLocationRegistry,
 * locationProvider the SyncApi, billingProvider the DashboardCallRegistry, and so on. Check the
 * generic type, not the field name, when adding or reordering.
 */
public final class DashboardViewModelFactory implements a_2 {
    public final a_2<RequestLocationRegistry> restaurantProvider;
    public final a_2<NotificationsCountRegistry> settingsProvider;
    public final a_2<SyncApi> locationProvider;
    public final a_2<UserRepository> userRepositoryProvider;
    public final a_2<AppUtils> subscriptionProvider;
    public final a_2<DashboardCallRegistry> billingProvider;
    public final a_2<OpenMyQrCodeDialogRegistry> preferencesProvider;
    public final a_2<ListViewDispatcher> networkProvider;
    public final a_2<NavigationRegistry> cacheProvider;
    public final a_2<FirebaseAnalytics> analyticsProvider;
    public final a_2<NotificationsDataSource> notificationsProvider;

    public DashboardViewModelFactory(a_2<RequestLocationRegistry> provider, a_2<NotificationsCountRegistry> provider2, a_2<SyncApi> provider3, a_2<UserRepository> provider4, a_2<AppUtils> provider5, a_2<DashboardCallRegistry> provider6, a_2<OpenMyQrCodeDialogRegistry> provider7, a_2<ListViewDispatcher> provider8, a_2<NavigationRegistry> provider9, a_2<FirebaseAnalytics> provider10, a_2<NotificationsDataSource> provider11) {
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

    @Override
    public final Object get() {
        // Every get() resolves all eleven providers and returns a new view model. Nothing is
        // cached here.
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
        // All eleven argument types are distinct, so a wrong order fails to compile instead of
        // silently swapping dependencies.
        return new DashboardViewModel(requestLocationRegistry, notificationsCountRegistry, dashboardRepository, userRepository, appUtils, dashboardCallRegistry, openMyQrCodeDialogRegistry, listViewDispatcher, navigationRegistry, firebaseAnalytics, notificationsDataSource);
    }

    /**
     * Static equivalent of the constructor. It takes the providers in the same order.
     */
    public static DashboardViewModelFactory create(a_2<RequestLocationRegistry> provider, a_2<NotificationsCountRegistry> provider2, a_2<SyncApi> provider3, a_2<UserRepository> provider4, a_2<AppUtils> provider5, a_2<DashboardCallRegistry> provider6, a_2<OpenMyQrCodeDialogRegistry> provider7, a_2<ListViewDispatcher> provider8, a_2<NavigationRegistry> provider9, a_2<FirebaseAnalytics> provider10, a_2<NotificationsDataSource> provider11) {
        return new DashboardViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }
}
