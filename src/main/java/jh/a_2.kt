package jh

/** Hands out the app's loggers by name. */
interface a_2 {
    fun c(name: String): b_2
}
