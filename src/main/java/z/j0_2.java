package z;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply to one camera. */
public final class j0_2 {
    private final List<Object> quirks;

    public j0_2(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** Whether a quirk of this type is present. */
    public final boolean a(Class<?> type) {
        return b(type) != null;
    }

    /** The quirk of this type, or null. */
    public final Object b(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
