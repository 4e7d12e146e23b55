package yc

/** One QR block: its data bytes [a] and error-correction bytes [b]. */
class a_2(@JvmField val a: ByteArray, @JvmField val b: ByteArray)
