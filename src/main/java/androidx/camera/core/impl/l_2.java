package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options that can still be changed. */
public class l_2 {
    final Map<Object, Object> a = new LinkedHashMap<>();

    /** A new empty set of options. */
    public static l_2 z() {
        return new l_2();
    }

    /** Sets the option. */
    public final void C(Object option, Object value) {
        a.put(option, value);
    }
}
