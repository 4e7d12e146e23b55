package v;

import java.util.Collections;
import java.util.List;

/** Quirks of the device as a whole (not of one camera); this device has none loaded. */
public final class k_2 {
    private static final List<Object> QUIRKS = Collections.emptyList();

    private k_2() {
    }

    /** The loaded device quirk of this type, or null. */
    public static <T> T a(Class<T> type) {
        for (Object quirk : QUIRKS) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
