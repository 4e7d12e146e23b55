package androidx.camera.core.impl;

/** A typed configuration option, identified by its id. */
public final class a_2<T> {
    public final String a;
    public final Class<T> b;
    public final Object c;

    public a_2(String id, Class<T> valueClass, Object token) {
        this.a = id;
        this.b = valueClass;
        this.c = token;
    }
}
