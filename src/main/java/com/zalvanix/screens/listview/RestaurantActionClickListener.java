/*
 * Dispatches four click actions on the list view fragment by id: 0 opens a maps search for the
 * current restaurant, 1 refreshes opening hours, 2 shows delivery details for one deliverer found
 * by name, and any other id passes the pick-city dialog id and city picker to d_2.d. Each case
 * reads the restaurant fresh from the view model's live value.
 */
package com.zalvanix.screens.listview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvanix.R;
import com.zalvanix.domain.models.RelevoRestaurant;
import com.zalvanix.domain.models.RelevoRestaurantDelivery;

import java.util.Iterator;

public final class RestaurantActionClickListener implements View.OnClickListener {
   public final int id;
   public final ListViewFragment fragment;

   public RestaurantActionClickListener(ListViewFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0: {
            ListViewFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            StringBuilder url = (new StringBuilder("http://maps.google.com/maps?q="));
            RelevoRestaurant restaurant = fragment.getViewModel().getLiveValue().getRestaurant();
            String restaurantName;
            // A missing restaurant or name yields an empty string. Spaces become '+' first, and
            // Uri.encode is told to leave '+' alone, so 'Pizza Roma' stays 'Pizza+Roma' instead of
            // becoming 'Pizza%2BRoma'.
            if (restaurant == null || (restaurantName = restaurant.getRestaurantName()) == null) {
               restaurantName = "";
            } else {
               restaurantName = Uri.encode(kotlin.text.StringsKt.replace(restaurantName, " ", "+", false), "+");
            }

            url.append(restaurantName);
            // Name and street are separated by a raw space, while the street is fully encoded; for
            // name 'Pizza Roma' and street 'Main St 5' the URL ends in 'q=Pizza+Roma
            // Main%20St%205'.
            url.append(" ");
            RelevoRestaurant streetRestaurant = fragment.getViewModel().getLiveValue().getRestaurant();
            String streetName;
            if (streetRestaurant == null || (streetName = streetRestaurant.getStreetName()) == null) {
               streetName = "";
            }

            url.append(Uri.encode(streetName));
            String mapsUrl = url.toString();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mapsUrl));
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            fragment.requireContext().startActivity(intent);
            break;
         }
         case 1: {
            ListViewFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.updateOpeningHours();
            break;
         }
         case 2: {
            ListViewFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            ListViewViewModel viewModel = fragment.getViewModel();
            RelevoRestaurant restaurant = fragment.getViewModel().getLiveValue().getRestaurant();
            // Stays null without a restaurant, deliverer list or name match; the loop keeps the
            // first match and resets found to null on exhaustion, and the result is passed to
            // showDeliveryDetails either way.
            RelevoRestaurantDelivery delivery = null;
            if (restaurant != null) {
               Iterable deliverers = restaurant.getDeliverers();
               if (deliverers != null) {
                  Iterator iterator = deliverers.iterator();

                  Object found;
                  while(true) {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }

                     found = iterator.next();
                     RelevoRestaurantDelivery it = (RelevoRestaurantDelivery)found;
                     if (kotlin.jvm.internal.Intrinsics.areEqual(it.getName(), "Uber Eats")) {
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
            androidx.appcompat.widget.d_2.d(R.id.showPickCityDialog, fragment.getViewModel().getCityPicker());
         }
      }

   }
}
