/*
 * Supplies a ContactUsApi. Each get() call pulls a Retrofit from the provider and routes it
 * through the static api method, which leaves creation to the module and checks the result.
 */
package com.zalvanix.data.network;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContactUsApiModule_ApiFactory implements Provider {
  private final ContactUsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ContactUsApiModule_ApiFactory(ContactUsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ContactUsApi api(ContactUsApiModule instance, Retrofit retrofit) {
    ContactUsApi api = instance.api(retrofit);
    // Fails fast with NullPointerException when the module returns null.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public ContactUsApi get() {
    // Retrofit is requested anew on each call, so whether it is shared depends on that provider.
    return api(module, retrofitProvider.get());
  }

  public static ContactUsApiModule_ApiFactory create(ContactUsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ContactUsApiModule_ApiFactory(module, retrofitProvider);
  }
}
