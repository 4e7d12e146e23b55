package app.support

/** Adapter registry entries: each adapter is known by the type it serves. */
class DateAdapter {
    companion object {
        @JvmField
        val instance = DateAdapter()
    }
}

/** Adapter for arrays whose elements are of [elementType]. */
class ArrayAdapter(val elementType: Class<*>)

object ArrayAdapters {
    @JvmField val intArray = ArrayAdapter(Int::class.javaPrimitiveType!!)
    @JvmField val boxedIntArray = ArrayAdapter(Int::class.javaObjectType)
    @JvmField val longArray = ArrayAdapter(Long::class.javaPrimitiveType!!)
    @JvmField val boxedLongArray = ArrayAdapter(Long::class.javaObjectType)
    @JvmField val byteArray = ArrayAdapter(Byte::class.javaPrimitiveType!!)
    @JvmField val boxedByteArray = ArrayAdapter(Byte::class.javaObjectType)
    @JvmField val charArray = ArrayAdapter(Char::class.javaPrimitiveType!!)
    @JvmField val boxedCharArray = ArrayAdapter(Char::class.javaObjectType)
    @JvmField val floatArray = ArrayAdapter(Float::class.javaPrimitiveType!!)
    @JvmField val boxedFloatArray = ArrayAdapter(Float::class.javaObjectType)
    @JvmField val doubleArray = ArrayAdapter(Double::class.javaPrimitiveType!!)
    @JvmField val boxedDoubleArray = ArrayAdapter(Double::class.javaObjectType)
    @JvmField val booleanArray = ArrayAdapter(Boolean::class.javaPrimitiveType!!)
    @JvmField val boxedBooleanArray = ArrayAdapter(Boolean::class.javaObjectType)
}

/** Adapter for maps, bound to the registry that owns it. */
class MapAdapter<T>(val registry: Any)

/** Fallback adapter for plain objects, bound to the registry that owns it. */
class ObjectAdapter(val registry: Any)

class JsonAdapter
class ValueAdapter
class ListAdapter
class ClassAdapter
