package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Options that no longer change. */
public final class m_2 {
    public final Map<Object, Object> a;

    private m_2(Map<Object, Object> options) {
        this.a = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    /** A fixed copy of the options. */
    public static m_2 y(l_2 options) {
        return new m_2(options.a);
    }
}
