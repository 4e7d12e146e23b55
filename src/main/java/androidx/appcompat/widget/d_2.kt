package androidx.appcompat.widget

import java.util.Collections
import navigation.ViewModelNavigator

/** Static helpers shared by screens, the protobuf encoders and the QR encoder. */
internal object d_2 {
    /** Navigates by action or destination id, with no arguments, options or extras. */
    @JvmStatic
    fun d(resId: Int, navigator: ViewModelNavigator) = navigator.navigateTo(resId)

    /**
     * Adds the annotation to the field's property map, keyed by its type, and returns an
     * unmodifiable copy of the second map.
     */
    @JvmStatic
    fun e(annotation: Annotation, properties: MutableMap<Class<*>, Annotation>, other: Annotation, copied: Map<*, *>): Map<*, *> {
        properties[annotation.annotationClass.java] = annotation
        return Collections.unmodifiableMap(HashMap(copied))
    }

    /** Sum of the four values; the QR mask penalty adds a run's excess length and its penalty. */
    @JvmStatic
    fun a(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
}
