package state

/** One entry of a [ViewState]. */
interface ViewStateEntry
