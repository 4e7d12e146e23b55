package support;

import com.solretix.a.setTextLocales;

/** A challenge answer: the challenge it answers and the user's input. */
public final class ChallengeRequest {
    public final setTextLocales.ChallengeData challenge;
    public final ChallengeInput input;

    public ChallengeRequest(setTextLocales.ChallengeData challenge, ChallengeInput input) {
        this.challenge = challenge;
        this.input = input;
    }
}
