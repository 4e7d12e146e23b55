/*
 * Default item-identity check for the differs: two items count as the same item when equals says
 * they are equal.
 */
package com.zalvanix.utils.adapters

val AreItemsEqual: (a: Any, b: Any) -> Boolean = { a, b -> a == b }
