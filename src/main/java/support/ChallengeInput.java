package support;

/** What the user did on a challenge screen. */
public final class ChallengeInput {
    public EntryValue entryData;
    public EntryValue resendRequested;
    public boolean continuePressed;
    public char[] toggleFlag;
}
