/*
 * Passes the clicked view to ScanLinkType.hideKeyboard, using one of two shared instances created
 * once in the static block.
 */
package com.zalvanix.screens.listview;

import android.view.View;

import links.ScanLinkType;

public final class KeyboardHideClickListener implements View.OnClickListener {
   public final int id;
   public static final KeyboardHideClickListener listViewInstance;
   public static final KeyboardHideClickListener sepaInstance;

   static {
      KeyboardHideClickListener listView = new KeyboardHideClickListener(0);
      listViewInstance = listView;
      KeyboardHideClickListener sepa = new KeyboardHideClickListener(1);
      sepaInstance = sepa;
   }

   public KeyboardHideClickListener(int id) {
      this.id = id;
   }

   @Override
   public final void onClick(View view) {
      // Id 0 only checks that the view is non-null; other ids first move focus to the view, then
      // both reach the shared hideKeyboard call.
      switch (this.id) {
         case 0:
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            break;
         default:
            view.requestFocus();
      }

      ScanLinkType.hideKeyboard(view);
   }
}
