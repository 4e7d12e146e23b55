/*
 * Supplies injected objects from one class, where id picks what get() builds. Ids 0 to 3 construct
 * a view model from the three providers plus the factory provider, and every other id builds an
 * API object through ActivityHelper.createApi with a client from RemoteModule.okHttpClient. Each
 * get() call resolves the providers again and constructs a new result, so nothing is cached here.
 * The second constructor fixes id at 4 and stores an ActivityHelper in factory.
 */
package com.zalvanix.screens.home;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvanix.screens.login.LoginViewModel;
import com.zalvanix.screens.notifications.NotificationsDataSource;
import com.zalvanix.screens.notifications.NotificationsViewModel;
import com.zalvanix.session.UserRepository;
import com.zalvanix.utils.UnauthorizedInterceptor;

import api.AuthApi2;
import api.RestaurantApi;
import api.SyncApi;
import api.UserApi;
import helper.ActivityHelper;
import app.logout.LogoutViewModel;
import providers.UserAuthInterceptor;
import app.registry.NotificationsCountRegistry;
import app.registry.PickApiUrlRegistry;
import session.SessionHelper;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HomeDependencyProvider implements javax.inject.Provider {
   // selects which object get() builds
   public final int id;
   /**
    * Holds a Provider for ids 0 to 3 but an ActivityHelper for the API path; get() casts it
    * accordingly, so a mismatch ends in ClassCastException.
    */
   public final Object factory;
   public final javax.inject.Provider repositoryProvider;
   public final javax.inject.Provider dependencyProvider;
   public final javax.inject.Provider sessionProvider;

   public HomeDependencyProvider(javax.inject.Provider repositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider sessionProvider, javax.inject.Provider factory, int id) {
      this.id = id;
      this.repositoryProvider = repositoryProvider;
      this.dependencyProvider = dependencyProvider;
      this.sessionProvider = sessionProvider;
      this.factory = factory;
   }

   @Override
   public final Object get() {
      // Each provider slot means a different type per case, e.g. sessionProvider yields a
      // CoroutineDispatcher for id 0 but a UserApi for id 2; a provider returning the wrong type
      // fails at the cast.
      switch (this.id) {
         case 0:
            return new HomeViewModel((UserRepository)this.repositoryProvider.get(), (RestaurantApi)this.dependencyProvider.get(), (CoroutineDispatcher)this.sessionProvider.get(), (SyncApi)((javax.inject.Provider)this.factory).get());
         case 1:
            return new LoginViewModel((AuthApi2)this.repositoryProvider.get(), (UserRepository)this.dependencyProvider.get(), (CoroutineDispatcher)this.sessionProvider.get(), (FirebaseAnalytics)((javax.inject.Provider)this.factory).get());
         case 2:
            return new LogoutViewModel((SessionHelper)this.repositoryProvider.get(), (UserRepository)this.dependencyProvider.get(), (UserApi)this.sessionProvider.get(), (CoroutineDispatcher)((javax.inject.Provider)this.factory).get());
         case 3:
            return new NotificationsViewModel((NotificationsCountRegistry)this.repositoryProvider.get(), (UserRepository)this.dependencyProvider.get(), (NotificationsDataSource)this.sessionProvider.get(), (CoroutineDispatcher)((javax.inject.Provider)this.factory).get());
         // Case 4 has no body and, like any id outside 0 to 3, falls out of the switch into the
         // API path below.
         case 4:
      }

      ActivityHelper activityHelper = (ActivityHelper)this.factory;
      UserRepository userRepository = (UserRepository)this.repositoryProvider.get();
      PickApiUrlRegistry pickApiUrlRegistry = (PickApiUrlRegistry)this.dependencyProvider.get();
      SessionHelper sessionHelper = (SessionHelper)this.sessionProvider.get();
      // These checks throw when factory or any resolved dependency is null, before a client is
      // built.
      Objects.requireNonNull(activityHelper);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickApiUrlRegistry, "pickApiUrlRegistry");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionHelper, "sessionHelper");
      // A new RemoteModule is created on each call; the client it returns, built from the user
      // repository and session helper, is passed with the URL registry to createApi.
      okhttp3.OkHttpClient client = new app.remote.RemoteModule().okHttpClient(userRepository, sessionHelper);
      return activityHelper.createApi(pickApiUrlRegistry, client);
   }

   public HomeDependencyProvider(ActivityHelper factory, javax.inject.Provider repositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider sessionProvider) {
      this.id = 4;
      this.factory = factory;
      this.repositoryProvider = repositoryProvider;
      this.dependencyProvider = dependencyProvider;
      this.sessionProvider = sessionProvider;
   }
}
