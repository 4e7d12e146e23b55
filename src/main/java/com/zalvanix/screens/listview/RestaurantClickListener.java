/*
 * Reports a tapped restaurant: the click first hands the selection to the owner's logger, then
 * invokes the owner's onRestaurantSelected callback with the restaurant bound at construction.
 */
package com.zalvanix.screens.listview;

import android.view.View;

import com.zalvanix.domain.models.RelevoRestaurant;

public final class RestaurantClickListener implements View.OnClickListener {
   public final RelevoRestaurant restaurant;
   public final RestaurantSelector owner;

   public RestaurantClickListener(RestaurantSelector owner, RelevoRestaurant restaurant) {
      this.owner = owner;
      this.restaurant = restaurant;
   }

   @Override
   public final void onClick(View it) {
      RestaurantSelector owner = this.owner;
      RelevoRestaurant restaurant = this.restaurant;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
      owner.logger.logSelection(restaurant);
      kotlin.jvm.functions.Function1<RelevoRestaurant, kotlin.Unit> onRestaurantSelected = owner.onRestaurantSelected;
      // This check runs after logging, so a null restaurant reaches logSelection before this
      // throws NullPointerException.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(restaurant, "restaurant");
      onRestaurantSelected.invoke(restaurant);
   }
}
