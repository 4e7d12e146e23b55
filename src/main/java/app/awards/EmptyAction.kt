/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.awards

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
