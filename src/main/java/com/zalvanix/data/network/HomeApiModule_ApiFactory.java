/*
 * Provides a HomeApi. get() obtains a Retrofit from the provider, then the static api method has
 * the module create the API and refuses a null result.
 */
package com.zalvanix.data.network;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeApiModule_ApiFactory implements Provider {
  private final HomeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeApiModule_ApiFactory(HomeApiModule module, Provider<Retrofit> retrofitProvider) {
    // Both dependencies are stored as given, and nothing is checked until get() runs.
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static HomeApi api(HomeApiModule instance, Retrofit retrofit) {
    HomeApi api = instance.api(retrofit);
    // Throws NullPointerException with this message when the module returns null.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public HomeApi get() {
    return api(module, retrofitProvider.get());
  }

  public static HomeApiModule_ApiFactory create(HomeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HomeApiModule_ApiFactory(module, retrofitProvider);
  }
}
