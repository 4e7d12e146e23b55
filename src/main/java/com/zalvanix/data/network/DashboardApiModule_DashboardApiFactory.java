/*
 * Builds a DashboardApi when get() is called. It fetches a Retrofit from the stored provider and
 * passes it, with the stored module, to the static dashboardApi, which can also be called directly
 * with explicit arguments.
 */
package com.zalvanix.data.network;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DashboardApiModule_DashboardApiFactory implements Provider {
  private final DashboardApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DashboardApiModule_DashboardApiFactory(DashboardApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DashboardApi dashboardApi(DashboardApiModule instance, Retrofit retrofit) {
    DashboardApi api = instance.dashboardApi(retrofit);
    // Turns a null module result into a NullPointerException carrying this message.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public DashboardApi get() {
    return dashboardApi(module, retrofitProvider.get());
  }

  public static DashboardApiModule_DashboardApiFactory create(DashboardApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Equivalent to calling the constructor.
    return new DashboardApiModule_DashboardApiFactory(module, retrofitProvider);
  }
}
