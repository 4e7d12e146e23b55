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
