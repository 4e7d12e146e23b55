package y;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Collects the images of the captures [a], tagged under key [b]. */
public final class v0_2 {
    public final List<Integer> a;
    public final String b;
    public final Map<Integer, u0> c = new HashMap<>();

    public v0_2(List<Integer> captureIds, String tagKey) {
        this.a = captureIds;
        this.b = tagKey;
    }

    /** Adds the image of one of the captures. */
    public final void c(u0 image) {
        Object id = image.c.a().a(b);
        if (id instanceof Integer && a.contains(id)) {
            c.put((Integer) id, image);
        }
    }
}
