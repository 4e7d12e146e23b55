package text

/** True when the string holds at least one character. */
fun String?.notNullOrEmpty(): Boolean = !isNullOrEmpty()
