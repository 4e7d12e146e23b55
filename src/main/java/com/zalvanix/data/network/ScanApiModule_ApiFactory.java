/*
 * Supplies a ScanApi. get() obtains a Retrofit from the provider and passes it to the static api
 * method, which lets the module build the API and rejects null.
 */
package com.zalvanix.data.network;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScanApiModule_ApiFactory implements Provider {
  private final ScanApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ScanApiModule_ApiFactory(ScanApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ScanApi api(ScanApiModule instance, Retrofit retrofit) {
    ScanApi api = instance.api(retrofit);
    // A null from the module becomes a NullPointerException with this message.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public ScanApi get() {
    // Each call asks the provider for Retrofit again.
    return api(module, retrofitProvider.get());
  }

  public static ScanApiModule_ApiFactory create(ScanApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ScanApiModule_ApiFactory(module, retrofitProvider);
  }
}
