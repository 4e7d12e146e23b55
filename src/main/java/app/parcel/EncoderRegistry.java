/*
 * Keeps two per-class encoder maps and holds UnsupportedTypeEncoder.INSTANCE in defaultEncoder.
 * Object encoders are registered for a class through a method that returns this registry, so calls
 * can be chained.
 */
package app.parcel;

import java.util.HashMap;

public final class EncoderRegistry implements ab.a_2 {
    public static final int DEFAULT_FLAG;

    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedTypeEncoder defaultEncoder;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final ab.a_2 a(final Class clazz, final com.google.firebase.encoders.ObjectEncoder instance) {
        // A later call for the same class replaces the earlier encoder, and removing any value
        // encoder leaves the class with only the object encoder after this call.
        this.objectEncoders.put(clazz, instance);
        this.valueEncoders.remove(clazz);
        return this;
    }

    public EncoderRegistry() {
        super();
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.defaultEncoder = UnsupportedTypeEncoder.INSTANCE;
    }
}
