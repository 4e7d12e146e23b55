/*
 * Handles two click actions for the current restaurant: id 0 opens the dialer with its phone
 * number, and any other id finds one deliverer by name and passes it to the view model's
 * showDeliveryDetails.
 */
package com.zalvanix.screens.listview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvanix.domain.models.RelevoRestaurant;
import com.zalvanix.domain.models.RelevoRestaurantDelivery;

import java.util.Iterator;

public final class DialOrWoltClickListener implements View.OnClickListener {
   public final int id;
   public final ListViewFragment fragment;

   public DialOrWoltClickListener(ListViewFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0: {
            ListViewFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            RelevoRestaurant restaurant = fragment.getViewModel().getLiveValue().getRestaurant();
            // Does nothing when the restaurant or its phone number is null. ACTION_DIAL only
            // prefills the dialer, and Uri.fromParts builds a tel URI with the number as its
            // opaque part.
            if (restaurant != null) {
               String phoneNumber = restaurant.getPhoneNumber();
               if (phoneNumber != null) {
                  fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, (String)null)));
               }
            }
            break;
         }
         default: {
            ListViewFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            ListViewViewModel viewModel = fragment.getViewModel();
            RelevoRestaurant restaurant = fragment.getViewModel().getLiveValue().getRestaurant();
            // Null unless a deliverer with the matching name is found; a missing restaurant or
            // deliverer list also leaves it null, and it is passed on regardless.
            RelevoRestaurantDelivery delivery = null;
            if (restaurant != null) {
               Iterable deliverers = restaurant.getDeliverers();
               if (deliverers != null) {
                  Iterator iterator = deliverers.iterator();

                  Object found;
                  // Stops at the first match, so later deliverers with the same name are ignored;
                  // on exhaustion found is reset to null rather than keeping the last element.
                  while(true) {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }

                     found = iterator.next();
                     RelevoRestaurantDelivery it = (RelevoRestaurantDelivery)found;
                     if (kotlin.jvm.internal.Intrinsics.areEqual(it.getName(), "Wolt")) {
                        break;
                     }
                  }

                  delivery = (RelevoRestaurantDelivery)found;
               }
            }

            viewModel.showDeliveryDetails(delivery);
         }
      }
   }
}
