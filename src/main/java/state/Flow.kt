package state

/** A stream of values; [NamedFlow] is one. */
interface Flow
