package kotlinx.android.extensions

import android.view.View

/** A holder of an inflated view whose child views the synthetic accessors look up. */
interface LayoutContainer {
    val containerView: View?
}
