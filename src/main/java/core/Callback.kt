package core

/** Called back with an R result; state.ResultFlow is one. */
interface Callback<out R>
