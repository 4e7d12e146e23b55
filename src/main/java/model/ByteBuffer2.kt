package model

/** A named value with an optional payload; [clone] gives an independent copy. */
class ByteBuffer2(val name: String, val value: Long, val data: Any?) : Cloneable {
    public override fun clone(): ByteBuffer2 = ByteBuffer2(name, value, data)
}
