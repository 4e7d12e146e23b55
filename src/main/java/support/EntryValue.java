package support;

/** A value the user entered on a challenge screen, as it is sent in the challenge request. */
public final class EntryValue {
    public final String value;

    private EntryValue(String value) {
        this.value = value;
    }

    public static EntryValue of(String value) {
        return new EntryValue(value);
    }
}
