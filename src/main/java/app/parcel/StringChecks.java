package app.parcel;

/** String check settings; MODE is the default (0). */
public final class StringChecks {
    public static final int MODE = 0;

    private StringChecks() {
    }
}
