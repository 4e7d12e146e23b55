/*
 * A no-argument function object whose invoke does nothing when called.
 */
package app.brarovia

val EmptyCallback = object : () -> Unit {
    override fun invoke() {
    }
}
