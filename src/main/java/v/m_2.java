package v;

import android.util.Size;

import java.util.Map;

/** A camera device quirk; its presence is what matters, and it may raise the size for a surface type. */
public final class m_2 {
    private final Map<Integer, Size> sizes;

    public m_2(Map<Integer, Size> sizes) {
        this.sizes = sizes;
    }

    /** The size this quirk gives for the surface config type, or null. */
    public Size getSize(int configType) {
        return sizes.get(configType);
    }
}
