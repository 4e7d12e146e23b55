/*
 * Runs one of four home-screen actions on click, picked by the type given at construction. Type 0
 * opens a Google Maps search for the selected restaurant through a VIEW intent, type 1 toggles the
 * opening-hours display, type 2 asks the view model to show the delivery dialog for one named
 * service, and any other value animates the map camera to the user's current coordinates. Each
 * branch reads the view model state at click time, so it reflects whatever restaurant is selected
 * when tapped.
 */
package com.zalvanix.screens.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.zalvanix.domain.models.RelevoRestaurant;
import com.zalvanix.domain.models.RelevoRestaurantDelivery;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class MapActionClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public MapActionClickListener(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    HomeFragment homeFragment = this.fragment;
                    int i = HomeFragment.ZERO_INDEX;
                    RelevoRestaurant selectedRestaurant = homeFragment.getViewModel().getState().getSelectedRestaurant();
                    String str = "";
                    String restaurantName;
                    String name;
                    // Spaces become '+' before encoding and '+' is passed as an allowed character
                    // so it stays literal; e.g. "Blue Door Cafe" becomes "Blue+Door+Cafe". The
                    // street gets no such step, so its spaces become %20.
                    if (selectedRestaurant != null && (restaurantName = selectedRestaurant.getRestaurantName()) != null) {
                        name = Uri.encode(StringsKt.replace(restaurantName, " ", "+", false), "+");
                    } else {
                        name = "";
                    }
                    RelevoRestaurant selectedRestaurant2 = homeFragment.getViewModel().getState().getSelectedRestaurant();
                    if (selectedRestaurant2 != null) {
                        String streetName = selectedRestaurant2.getStreetName();
                        if (streetName != null) {
                            str = Uri.encode(streetName);
                        }
                    }
                    // Name and street are joined by a literal space; for the example above at
                    // "Main St 5" the query is "Blue+Door+Cafe Main%20St%205", and with no
                    // selection both parts are empty.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=" + name + " " + str));
                    homeFragment.requireContext().startActivity(intent);
                    return;
                }
            case 1:
                {
                    HomeFragment homeFragment2 = this.fragment;
                    int i2 = HomeFragment.ZERO_INDEX;
                    homeFragment2.toggleOpeningHours();
                    return;
                }
            case 2:
                {
                    HomeFragment homeFragment3 = this.fragment;
                    int i3 = HomeFragment.ZERO_INDEX;
                    HomeViewModel viewModel = homeFragment3.getViewModel();
                    RelevoRestaurant selectedRestaurant3 = homeFragment3.getViewModel().getState().getSelectedRestaurant();
                    // Stays null when there is no selection, no deliverers list or no match, and
                    // showDeliveryDialog is called with null in all those cases.
                    RelevoRestaurantDelivery relevoRestaurantDelivery = null;
                    if (selectedRestaurant3 != null) {
                        Iterable<RelevoRestaurantDelivery> deliverers = selectedRestaurant3.getDeliverers();
                        if (deliverers != null) {
                            // First delivery service named "Uber Eats", or null if the restaurant has none.
                            for (RelevoRestaurantDelivery next : deliverers) {
                                // The match is exact and case sensitive, and the first matching
                                // entry wins if several share the name.
                                if (Objects.equals(next.getName(), "Uber Eats")) {
                                    relevoRestaurantDelivery = next;
                                    break;
                                }
                            }
                        }
                    }
                    viewModel.showDeliveryDialog(relevoRestaurantDelivery);
                    return;
                }
            default:
                {
                    HomeFragment homeFragment4 = this.fragment;
                    int i4 = HomeFragment.ZERO_INDEX;
                    double latitude = homeFragment4.getViewModel().getState().getCurrentLatitude();
                    double longitude = homeFragment4.getViewModel().getState().getCurrentLongitude();
                    homeFragment4.logger.e("Moving to user location = " + latitude + "/" + longitude);
                    // The camera moves only once mapReady is set and googleMap is non-null;
                    // otherwise the tap does nothing and is not retried later. Zoom comes from the
                    // fragment's defaultZoom.
                    if (homeFragment4.mapReady) {
                        com.google.android.gms.maps.CameraUpdate newLatLngZoom = androidx.activity.l_2.i(new LatLng(latitude, longitude), homeFragment4.defaultZoom);
                        com.google.android.gms.maps.GoogleMap googleMap = homeFragment4.googleMap;
                        if (googleMap != null) {
                            googleMap.animateCamera(newLatLngZoom);
                        }
                    }
                    return;
                }
        }
    }
}
