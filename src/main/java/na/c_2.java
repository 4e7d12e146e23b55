package na;

/** The breadcrumb source used while Analytics is missing: it drops handlers. */
public final class c_2 implements b_2 {
    @Override
    public void a(a_2 handler) {
    }
}
