package util

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.zalvanix.R
import com.zalvanix.screens.scan.ScanMode

/**
 * The NavController of the activity's NavHost (R.id.nav_host_fragment in activity_main).
 */
fun Activity.findNavController(): NavController = findNavController(R.id.nav_host_fragment)

/**
 * The scan mode a QR deep link's path stands for, from its first segment: "b" borrow, "r" return,
 * "s" short code, "l" long code, "o" offline item; any other path is an old-style link.
 */
fun String.toScanMode(): ScanMode = when (trim('/').substringBefore('/').lowercase()) {
    "b" -> ScanMode.BORROW
    "r" -> ScanMode.RETURN
    "s" -> ScanMode.SHORT
    "l" -> ScanMode.LONG
    "o" -> ScanMode.OFFLINE_RELEVO
    else -> ScanMode.OLD
}
