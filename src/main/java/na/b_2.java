package na;

/** A source of breadcrumbs. */
public interface b_2 {
    void a(a_2 handler);
}
