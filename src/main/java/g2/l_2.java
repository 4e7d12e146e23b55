package g2;

/** A database wrapper that reports the statements it runs to its query callback [t]. */
public final class l_2 {
    public final p_2.d_2 t;

    public l_2(p_2.d_2 queryCallback) {
        this.t = queryCallback;
    }
}
