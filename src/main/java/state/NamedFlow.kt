/*
 * Declares a titled Flow that is also a Producer.
 */
package state

interface NamedFlow<out T> : Flow, Producer {
    val title: String
}
