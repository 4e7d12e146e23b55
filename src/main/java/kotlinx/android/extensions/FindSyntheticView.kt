package kotlinx.android.extensions

import android.view.View

/**
 * Looks up a child view by id for the synthetic view accessors. Like the former plugin's
 * accessors it yields null (unchecked) when there is no root view or no such child, so callers
 * using `?.` keep working.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View?> View?.findSyntheticView(id: Int): T = this?.findViewById<View>(id) as T
