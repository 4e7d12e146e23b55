/*
 * Inflates every layout under src/main/res/layout with the app's theme and inflates every
 * navigation graph in R.navigation. For each graph it loads every fragment and dialog
 * destination's class by name. Failures are collected instead of thrown, so one run lists them
 * all, and one assertion at the end reports the whole list.
 */
package com.zalvanix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every layout inflates with the app's theme, and every navigation graph inflates with classes that exist. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun everyLayoutAndNavigationGraphInflates() {
        // The theme id comes from the application's manifest entry, so styled attributes resolve
        // as they do in the app.
        val themed = ContextThemeWrapper(app, app.applicationInfo.theme)
        // Fragment hosts are filled by the screens that own them; here they stand as plain frames.
        val inflater = LayoutInflater.from(themed).cloneInContext(themed).apply {
            // Factory2 is asked first for each tag; returning null leaves every other tag to
            // normal inflation.
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                    if (name == "fragment" || name.endsWith("FragmentContainerView")) FrameLayout(context, attrs) else null
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
            }
        }
        val failed = mutableListOf<String>()
        // Names are read from the source tree relative to the working directory; list() returns
        // null if the folder is missing, and !! then fails the test.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (name in layouts) {
            runCatching {
                // Inflating into a themed FrameLayout with attachToRoot true gives the root layout
                // params from a real parent.
                inflater.inflate(app.resources.getIdentifier(name, "layout", app.packageName), FrameLayout(themed), true)
            }.onFailure { failed += "layout/$name: $it" }
        }

        // The fragment navigators need a real FragmentManager, and an activity created through
        // Robolectric supplies one.
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).create().get().supportFragmentManager
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(app))
            // Container id 0 does not matter here, because the graphs are only inflated and never
            // navigated.
            addNavigator(FragmentNavigator(app, fm, 0))
            addNavigator(DialogFragmentNavigator(app, fm))
        }
        for (field in R.navigation::class.java.fields) {
            runCatching {
                // getInt(null) reads each static resource id, and every graph gets a new inflater
                // sharing the same provider.
                checkClasses(NavInflater(app, provider).inflate(field.getInt(null)))
            }.onFailure { failed += "navigation/${field.name}: $it" }
        }
        // The size check makes an empty or wrong layout folder fail instead of passing with no
        // recorded failures.
        assertTrue(failed.joinToString("\n"), layouts.size > 80 && failed.isEmpty())
    }

    /**
     * Recurses into nested graphs. Class.forName throws for a class that does not exist, and the
     * caller records that failure; activity destinations are not checked.
     */
    private fun checkClasses(graph: NavGraph) {
        for (destination in graph) {
            when (destination) {
                is NavGraph -> checkClasses(destination)
                is FragmentNavigator.Destination -> Class.forName(destination.className)
                is DialogFragmentNavigator.Destination -> Class.forName(destination.className)
            }
        }
    }
}
