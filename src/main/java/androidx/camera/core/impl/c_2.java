package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/** One capture request: its template [c], options [b], callbacks [d] and reused result [g]. */
public final class c_2 {
    public final int c;
    public final Object b;
    public final List<Object> d;
    public final Object g;

    c_2(int template, Object options, List<Object> callbacks, Object captureResult) {
        this.c = template;
        this.b = options;
        this.d = callbacks;
        this.g = captureResult;
    }

    /** Builds a capture request from an existing one. */
    public static final class a_2 {
        public int c;
        public Object g;
        private final List<Object> options = new ArrayList<>();
        private final List<Object> callbacks = new ArrayList<>();

        public a_2(c_2 base) {
            this.c = base.c;
            this.g = base.g;
            if (base.b != null) {
                options.add(base.b);
            }
            callbacks.addAll(base.d);
        }

        /** Adds a capture callback. */
        public final void b(Object callback) {
            callbacks.add(callback);
        }

        /** Adds implementation options. */
        public final void c(Object config) {
            options.add(config);
        }

        /** The capture request. */
        public final c_2 e() {
            return new c_2(c, new ArrayList<>(options), new ArrayList<>(callbacks), g);
        }
    }
}
