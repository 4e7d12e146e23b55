package ja;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** An optional dependency: handler [a] waits until provider [b] is set. */
public final class r_2 {
    public Deferred.DeferredHandler a;
    public Provider b = q_2.a;
}
