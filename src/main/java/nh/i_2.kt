package nh

/** Turns a log entry into the line that is written out. */
fun interface i_2 {
    fun format(entry: h_2): String
}
