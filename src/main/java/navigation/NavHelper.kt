package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController that hosts a fragment. */
object NavHelper {
    @JvmStatic
    fun from(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
