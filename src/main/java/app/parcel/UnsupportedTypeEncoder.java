package app.parcel;

import com.google.firebase.encoders.EncodingException;

/**
 * Fallback for classes with no registered encoder; any value reaching it fails with
 * EncodingException naming its canonical class.
 */
public final class UnsupportedTypeEncoder implements za.c_2 {
    public static final UnsupportedTypeEncoder INSTANCE;

    static {
        INSTANCE = new UnsupportedTypeEncoder();
    }

    @Override
    public final void a(final Object o, final Object o2) {
        final za.d_2 context = (za.d_2)o2;
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
