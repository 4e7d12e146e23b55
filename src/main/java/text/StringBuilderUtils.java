package text;

/** Small StringBuilder helpers (outlined string concatenation). */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Returns a builder holding first, second and third in order, so more can be appended. */
    public static StringBuilder concatenate(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Appends value and the closing character to builder and returns the finished string. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }
}
