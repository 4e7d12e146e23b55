/*
 * Supplies an AuthApi on demand. get() takes a Retrofit from the held provider and hands it, with
 * the held module, to the static getAuthApi, which asks the module for the API and rejects a null
 * result.
 */
package com.zalvanix.data.network;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApiModule_GetAuthApiFactory implements Provider {
  private final AuthApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthApiModule_GetAuthApiFactory(AuthApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AuthApi getAuthApi(AuthApiModule instance, Retrofit retrofit) {
    AuthApi authApi = instance.getAuthApi(retrofit);
    // A null from the module throws NullPointerException here, so callers never receive null.
    Objects.requireNonNull(authApi, "Cannot return null from a non-@Nullable @Provides method");
    return authApi;
  }

  @Override
  public AuthApi get() {
    return getAuthApi(module, retrofitProvider.get());
  }

  public static AuthApiModule_GetAuthApiFactory create(AuthApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthApiModule_GetAuthApiFactory(module, retrofitProvider);
  }
}
