package androidx.emoji2.text;

/** Emoji font loading. */
public final class k_2 {
    /** Continues loading once the font is available. */
    public interface b_2 {
        void c();
    }
}
