package state

/** Something that produces values; [NamedFlow] is one and [ViewState.action] holds one. */
interface Producer
