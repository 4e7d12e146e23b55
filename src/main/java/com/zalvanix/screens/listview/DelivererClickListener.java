/*
 * Handles two click actions on the list view screen: id 0 looks up one deliverer of the current
 * restaurant by name and asks the view model to show its delivery details, and any other id
 * returns the fragment to its start.
 */
package com.zalvanix.screens.listview;

import android.view.View;

import com.zalvanix.domain.models.RelevoRestaurant;
import com.zalvanix.domain.models.RelevoRestaurantDelivery;

import java.util.Iterator;

public final class DelivererClickListener implements View.OnClickListener {
   public final int id;
   public final ListViewFragment fragment;

   public DelivererClickListener(ListViewFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0: {
            ListViewFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            ListViewViewModel viewModel = fragment.getViewModel();
            RelevoRestaurant restaurant = fragment.getViewModel().getLiveValue().getRestaurant();
            // Stays null when there is no restaurant, no deliverer list or no name match, and that
            // null is still passed to showDeliveryDetails.
            RelevoRestaurantDelivery delivery = null;
            if (restaurant != null) {
               Iterable deliverers = restaurant.getDeliverers();
               if (deliverers != null) {
                  Iterator iterator = deliverers.iterator();

                  Object found;
                  // Linear search returning the first deliverer whose name equals the literal;
                  // areEqual tolerates null names, which never match. With [A, B, C] where B and C
                  // both match, B is picked.
                  while(true) {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }

                     found = iterator.next();
                     RelevoRestaurantDelivery it = (RelevoRestaurantDelivery)found;
                     if (kotlin.jvm.internal.Intrinsics.areEqual(it.getName(), "Lieferando")) {
                        break;
                     }
                  }

                  delivery = (RelevoRestaurantDelivery)found;
               }
            }

            viewModel.showDeliveryDetails(delivery);
            break;
         }
         default: {
            ListViewFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.popToStart();
         }
      }
   }
}
