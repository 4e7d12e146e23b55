package v;

import android.util.Range;

/** Quirk that overrides the camera's exposure compensation range. */
public final class a_2 {
    public final Range<Integer> a;

    public a_2(Range<Integer> range) {
        this.a = range;
    }
}
