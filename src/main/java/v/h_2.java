package v;

/** A camera device quirk; its presence is what matters. */
public final class h_2 {
}
