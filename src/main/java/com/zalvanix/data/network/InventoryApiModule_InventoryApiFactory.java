/*
 * Yields an InventoryApi from two sources. get() pulls a Retrofit from the provider, and the
 * static inventoryApi passes it to the module's own factory method and checks that the returned
 * value is non-null.
 */
package com.zalvanix.data.network;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InventoryApiModule_InventoryApiFactory implements Provider {
  private final InventoryApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InventoryApiModule_InventoryApiFactory(InventoryApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static InventoryApi inventoryApi(InventoryApiModule instance, Retrofit retrofit) {
    InventoryApi api = instance.inventoryApi(retrofit);
    // A null from the module raises NullPointerException here instead of being returned.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public InventoryApi get() {
    // The provider is asked for Retrofit on every call.
    return inventoryApi(module, retrofitProvider.get());
  }

  public static InventoryApiModule_InventoryApiFactory create(InventoryApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InventoryApiModule_InventoryApiFactory(module, retrofitProvider);
  }
}
