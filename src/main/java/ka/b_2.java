package ka;

/** Receives Analytics events: Crashlytics-origin ones go to [a], breadcrumbs to [b]. */
public final class b_2 {
    public ma.c_2 a;
    public ob.c_2 b;
}
