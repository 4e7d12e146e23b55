/*
 * Handles two click actions on the list view fragment: id 0 refreshes the opening hours, and any
 * other id hands the pick-city dialog id and the view model's city picker to d_2.d.
 */
package com.zalvanix.screens.listview;

import android.view.View;

import com.zalvanix.R;

public final class FragmentClickListener implements View.OnClickListener {
   public final int id;
   public final ListViewFragment fragment;

   public FragmentClickListener(ListViewFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            ListViewFragment fragment = this.fragment;
            // The null check throws NullPointerException if the listener was built without a
            // fragment.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.updateOpeningHours();
            break;
         default:
            fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            androidx.appcompat.widget.d_2.d(R.id.showPickCityDialog, fragment.getViewModel().getCityPicker());
      }
   }
}
