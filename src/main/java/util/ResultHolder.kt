package util

/** Holds one result until it is read. */
class ResultHolder {
    @JvmField
    var result: Any? = null
}
