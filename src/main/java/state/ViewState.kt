/*
 * Declares screen state made of entries, a readiness flag and a Producer action.
 */
package state

interface ViewState {
    val items: List<ViewStateEntry>
    val isReady: Boolean
    val action: Producer
}
