/*
 * Provides one shared ObjectEncoder that rejects every value by throwing EncodingException naming
 * the value's canonical class.
 */
package app.parcel;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final UnsupportedTypeEncoder INSTANCE;

    static {
        INSTANCE = new UnsupportedTypeEncoder();
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A second argument of another type fails here with ClassCastException before the
        // exception below is built.
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext)o2;
        // A null value throws NullPointerException at getClass(), and a class with no canonical
        // name, such as an anonymous class, appears as "null" in the message.
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
