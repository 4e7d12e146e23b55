package com.zalvanix.screens.signupPayment;

import af.a_2;

import api.UserApi;

import com.zalvanix.session.UserRepository;

import payments.PaymentsDataSource;

import support.PaymentsHolderRegistry;

import support.SessionHelper;

import views.ListViewDispatcher;

/**
 * Every get() builds a new SignUpPaymentsViewModel and resolves all six providers again, so
 * callers never share an instance.
 */
public final class SignUpPaymentPresenter_Factory implements a_2 {
    public final a_2<UserRepository> userRepositoryProvider;
    public final a_2<UserApi> idProvider;
    public final a_2<PaymentsDataSource> paymentProvider;
    public final a_2<PaymentsHolderRegistry> networkProvider;
    public final a_2<SessionHelper> analyticsProvider;
    public final a_2<ListViewDispatcher> configProvider;

    public SignUpPaymentPresenter_Factory(a_2<UserRepository> userRepositoryProvider, a_2<UserApi> idProvider, a_2<PaymentsDataSource> paymentProvider, a_2<PaymentsHolderRegistry> networkProvider, a_2<SessionHelper> analyticsProvider, a_2<ListViewDispatcher> configProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.idProvider = idProvider;
        this.paymentProvider = paymentProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the view-model constructor's parameter order. Go by each provider's
        // type parameter, not its field name.
        return new SignUpPaymentsViewModel(this.userRepositoryProvider.get(), this.idProvider.get(), this.paymentProvider.get(), this.networkProvider.get(), this.analyticsProvider.get(), this.configProvider.get());
    }
}
