package ja;

import com.google.firebase.inject.Provider;

/** Marks an optional dependency that has not been provided yet. */
public final class q_2 {
    public static final Provider<Object> a = () -> null;

    private q_2() {
    }
}
