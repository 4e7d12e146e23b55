/*
 * Builds one of two view models on each get() call: id 0 gives a ListViewViewModel and any other
 * id a ReturnViewModel, both fed from the four stored providers in order.
 */
package com.zalvanix.screens.listview;

import com.zalvanix.session.UserRepository;
import com.zalvanix.screens.returnScreen.ReturnViewModel;

import api.ItemApi;
import api.RestaurantApi;
import api.SyncApi;
import app.registry.LevelUpRegistry;

public final class ListViewDependencyProvider implements javax.inject.Provider {
   // selects which view model get() builds
   public final int id;
   public final javax.inject.Provider repositoryProvider;
   public final javax.inject.Provider secondProvider;
   public final javax.inject.Provider thirdProvider;
   public final javax.inject.Provider fourthProvider;

   public ListViewDependencyProvider(javax.inject.Provider repositoryProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, int id) {
      this.id = id;
      this.repositoryProvider = repositoryProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
   }

   @Override
   public final Object get() {
      // The providers are positional and their types change per case: thirdProvider must yield a
      // CoroutineDispatcher for id 0 but a LevelUpRegistry otherwise, and only secondProvider
      // supplies a UserRepository in both. A wrong type fails at the cast with ClassCastException.
      switch (this.id) {
         case 0:
            return new ListViewViewModel((RestaurantApi)this.repositoryProvider.get(), (UserRepository)this.secondProvider.get(), (kotlinx.coroutines.CoroutineDispatcher)this.thirdProvider.get(), (SyncApi)this.fourthProvider.get());
         default:
            return new ReturnViewModel((ItemApi)this.repositoryProvider.get(), (UserRepository)this.secondProvider.get(), (LevelUpRegistry)this.thirdProvider.get(), (kotlinx.coroutines.CoroutineDispatcher)this.fourthProvider.get());
      }
   }
}
