/*
 * Immutable pairing of a named flag with its boolean value.
 */
package gatekeeper

internal data class GateKeeper(val name: String, val value: Boolean)
