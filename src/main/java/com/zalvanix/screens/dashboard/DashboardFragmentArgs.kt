/*
 * Holds the dashboard screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads each key and falls back to the constructor's default when the key is absent. It then
 * passes the values to the constructor in declaration order. Every flag defaults to false, and
 * both nullable values default to null.
 */
package com.zalvanix.screens.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class DashboardFragmentArgs(
   val kamasysData: KamasysData? = null,
   val isFromNotification: Boolean = false,
   val isRecreated: Boolean = false,
   val showHNSTab: Boolean = false,
   val openScanner: Boolean = false,
   val openQrCodeDialog: Boolean = false,
   val deepLinkUriString: String? = null
   , val isRequestOpenPaymentScreen: Boolean = false
) : NavArgs {

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
         // The bundle needs a class loader that can find the app's KamasysData class in order to
         // unparcel it.
         bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
         val __kamasysData : KamasysData?
         if (bundle.containsKey("kamasysData")) {
            // This type check runs at runtime. If KamasysData is neither Parcelable nor
            // Serializable, a present key throws, while an absent key simply gives null.
            if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java) || Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
               __kamasysData = bundle.get("kamasysData") as KamasysData?
            } else {
               throw UnsupportedOperationException(KamasysData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
         } else {
            __kamasysData = null
         }
         val __isFromNotification : Boolean
         if (bundle.containsKey("isFromNotification")) {
            __isFromNotification = bundle.getBoolean("isFromNotification")
         } else {
            __isFromNotification = false
         }
         val __isRecreated : Boolean
         if (bundle.containsKey("isRecreated")) {
            __isRecreated = bundle.getBoolean("isRecreated")
         } else {
            __isRecreated = false
         }
         val __showHNSTab : Boolean
         if (bundle.containsKey("showHNSTab")) {
            __showHNSTab = bundle.getBoolean("showHNSTab")
         } else {
            __showHNSTab = false
         }
         val __openScanner : Boolean
         if (bundle.containsKey("openScanner")) {
            __openScanner = bundle.getBoolean("openScanner")
         } else {
            __openScanner = false
         }
         val __openQrCodeDialog : Boolean
         if (bundle.containsKey("openQrCodeDialog")) {
            __openQrCodeDialog = bundle.getBoolean("openQrCodeDialog")
         } else {
            __openQrCodeDialog = false
         }
         val __deepLinkUriString : String?
         if (bundle.containsKey("deepLinkUriString")) {
            // A key stored with a null value still yields null here.
            __deepLinkUriString = bundle.getString("deepLinkUriString")
         } else {
            __deepLinkUriString = null
         }
         // This key is read with a default rather than containsKey, with the same outcome: an
         // absent key gives false.
         val __isRequestOpenPaymentScreen = bundle.getBoolean("isRequestOpenPaymentScreen", false)
         // The values are passed by position, so their order must match the constructor's
         // parameter order.
         return DashboardFragmentArgs(__kamasysData, __isFromNotification, __isRecreated, __showHNSTab, __openScanner, __openQrCodeDialog, __deepLinkUriString, __isRequestOpenPaymentScreen)
      }
   }
}
