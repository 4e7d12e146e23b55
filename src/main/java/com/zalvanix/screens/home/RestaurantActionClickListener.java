/*
 * Runs one of two restaurant actions on click, picked by the type given at construction. Type 0
 * opens the dialer prefilled with the selected restaurant's phone number; any other type looks up
 * one delivery service by exact name among the restaurant's deliverers and passes it, or null, to
 * the view model's delivery dialog.
 */
package com.zalvanix.screens.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvanix.domain.models.RelevoRestaurant;
import com.zalvanix.domain.models.RelevoRestaurantDelivery;

import java.util.Objects;

public final class RestaurantActionClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public RestaurantActionClickListener(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RelevoRestaurantDelivery relevoRestaurantDelivery = null;
        switch (this.type) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                int i = HomeFragment.ZERO_INDEX;
                RelevoRestaurant selectedRestaurant = homeFragment.getViewModel().getState().getSelectedRestaurant();
                // With no selection or no phone number the click does nothing.
                String phoneNumber = selectedRestaurant != null ? selectedRestaurant.getPhoneNumber() : null;
                if (phoneNumber != null) {
                    // ACTION_DIAL only fills in the number and leaves placing the call to the
                    // user; fromParts encodes the number as an opaque part, so characters such as
                    // '#' are escaped rather than read as a URI fragment.
                    homeFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null)));
                    return;
                }
                return;
            default:
                HomeFragment homeFragment2 = this.fragment;
                int i2 = HomeFragment.ZERO_INDEX;
                HomeViewModel viewModel = homeFragment2.getViewModel();
                RelevoRestaurant selectedRestaurant2 = homeFragment2.getViewModel().getState().getSelectedRestaurant();
                if (selectedRestaurant2 != null) {
                    Iterable<RelevoRestaurantDelivery> deliverers = selectedRestaurant2.getDeliverers();
                    if (deliverers != null) {
                        // First delivery service named "Wolt", or null if the restaurant has none.
                        for (RelevoRestaurantDelivery next : deliverers) {
                            // Exact, case-sensitive comparison; the first matching entry wins, and
                            // the dialog is still requested with null when nothing matches.
                            if (Objects.equals(next.getName(), "Wolt")) {
                                relevoRestaurantDelivery = next;
                                break;
                            }
                        }
                    }
                }
                viewModel.showDeliveryDialog(relevoRestaurantDelivery);
                return;
        }
    }
}
