/*
 * Declares a type that is both a Consumer and a Callback of R.
 */
package state

import core.Callback

interface ResultFlow<out R> : Consumer<R>, Callback<R>
