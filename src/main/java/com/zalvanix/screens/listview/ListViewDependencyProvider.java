package com.zalvanix.screens.listview;

import com.zalvanix.session.UserRepository;
import com.zalvanix.screens.returnScreen.ReturnViewModel;

import api.ItemApi;
import api.RestaurantApi;
import api.SyncApi;
import registry.LevelUpRegistry;

/**
 * Id 0 builds ListViewViewModel. Every other id builds ReturnViewModel, so an unexpected id still
 * yields a ReturnViewModel.
 */
public final class ListViewDependencyProvider implements af.a_2 {
   // selects which view model get() builds
   public final int id;
   public final af.a_2 repositoryProvider;
   public final af.a_2 secondProvider;
   public final af.a_2 thirdProvider;
   public final af.a_2 fourthProvider;

   public ListViewDependencyProvider(af.a_2 repositoryProvider, af.a_2 secondProvider, af.a_2 thirdProvider, af.a_2 fourthProvider, int id) {
      this.id = id;
      this.repositoryProvider = repositoryProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
   }

   @Override
   public final Object get() {
      // Each case casts the four providers to different types. Providers passed in the wrong slot
      // fail with ClassCastException only when get() runs.
      switch (this.id) {
         case 0:
            return new ListViewViewModel((RestaurantApi)this.repositoryProvider.get(), (UserRepository)this.secondProvider.get(), (vf.x_2)this.thirdProvider.get(), (SyncApi)this.fourthProvider.get());
         default:
            return new ReturnViewModel((ItemApi)this.repositoryProvider.get(), (UserRepository)this.secondProvider.get(), (LevelUpRegistry)this.thirdProvider.get(), (vf.x_2)this.fourthProvider.get());
      }
   }
}
