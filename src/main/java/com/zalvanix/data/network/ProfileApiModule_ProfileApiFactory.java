/*
 * Provides a ProfileApi on each get() call. It fetches a Retrofit from the held provider and
 * passes it, with the held module, to the static profileApi, which makes the module call and the
 * null check.
 */
package com.zalvanix.data.network;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApiModule_ProfileApiFactory implements Provider {
  private final ProfileApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiModule_ProfileApiFactory(ProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProfileApi profileApi(ProfileApiModule instance, Retrofit retrofit) {
    ProfileApi api = instance.profileApi(retrofit);
    // The module must not return null, because a null throws NullPointerException here.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public ProfileApi get() {
    return profileApi(module, retrofitProvider.get());
  }

  public static ProfileApiModule_ProfileApiFactory create(ProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Static shorthand for the constructor.
    return new ProfileApiModule_ProfileApiFactory(module, retrofitProvider);
  }
}
