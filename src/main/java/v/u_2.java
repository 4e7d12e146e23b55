package v;

/** A camera device quirk; its presence is what matters. */
public final class u_2 {
}
