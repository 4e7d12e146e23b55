package validation

import java.math.BigInteger

/**
 * IBAN check (ISO 13616): 15 to 34 letters and digits after dropping spaces, a country code and two
 * check digits, and the ISO 7064 mod-97 remainder of the rearranged number equal to 1.
 */
fun String?.isValidIban(): Boolean {
    val iban = this?.replace(" ", "")?.uppercase() ?: return false
    if (iban.length !in 15..34 || !iban.all { it in 'A'..'Z' || it in '0'..'9' }) return false
    if (!iban[0].isLetter() || !iban[1].isLetter() || !iban[2].isDigit() || !iban[3].isDigit()) return false
    val digits = (iban.substring(4) + iban.substring(0, 4))
        .map { if (it.isDigit()) it.toString() else (it - 'A' + 10).toString() }
        .joinToString("")
    return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}

/**
 * A name is valid when it is not blank and holds only letters, spaces, hyphens, apostrophes and
 * dots.
 */
fun String?.isValidName(): Boolean =
    !isNullOrBlank() && all { it.isLetter() || it == ' ' || it == '-' || it == '\'' || it == '.' }
