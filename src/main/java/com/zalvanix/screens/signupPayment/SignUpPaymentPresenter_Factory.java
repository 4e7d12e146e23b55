/*
 * Builds a fresh SignUpPaymentsViewModel on every get() call by pulling one value from each of six
 * injected providers. Nothing is cached in this factory, so whether those values are shared or new
 * each time depends on the providers themselves.
 */
package com.zalvanix.screens.signupPayment;

import javax.inject.Provider;

import api.UserApi;

import com.zalvanix.session.UserRepository;

import payments.PaymentsDataSource;

import app.registry.PaymentsHolderRegistry;

import session.SessionHelper;

import dispatch.ListViewDispatcher;

public final class SignUpPaymentPresenter_Factory implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;
    /**
     * idProvider supplies the UserApi, networkProvider the PaymentsHolderRegistry,
     * analyticsProvider the SessionHelper and configProvider the ListViewDispatcher.
     */
    public final Provider<UserApi> idProvider;
    public final Provider<PaymentsDataSource> paymentProvider;
    public final Provider<PaymentsHolderRegistry> networkProvider;
    public final Provider<SessionHelper> analyticsProvider;
    public final Provider<ListViewDispatcher> configProvider;

    public SignUpPaymentPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<UserApi> idProvider, Provider<PaymentsDataSource> paymentProvider, Provider<PaymentsHolderRegistry> networkProvider, Provider<SessionHelper> analyticsProvider, Provider<ListViewDispatcher> configProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.idProvider = idProvider;
        this.paymentProvider = paymentProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor order, which has to match the view model's
        // parameter order. Because all six types differ, a swapped argument fails to compile
        // instead of passing a wrong dependency.
        return new SignUpPaymentsViewModel(this.userRepositoryProvider.get(), this.idProvider.get(), this.paymentProvider.get(), this.networkProvider.get(), this.analyticsProvider.get(), this.configProvider.get());
    }
}
