package app.support;

/** Flag values of the challenge protocol. */
public final class ProtocolConstants {
    public static final char[] yChars = {'Y'};
    public static final char[] noChars = {'N'};

    private ProtocolConstants() {
    }
}
