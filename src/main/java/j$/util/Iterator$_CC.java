package j$.util;

import java.util.Objects;

import j$.util.function.Consumer;

/** Default method bodies of the desugared Iterator. */
public final class Iterator$_CC {
    private Iterator$_CC() {
    }

    /** Hands every remaining element to action, in order. */
    public static void $default$forEachRemaining(Iterator iterator, Consumer action) {
        Objects.requireNonNull(action);
        while (iterator.hasNext()) {
            action.accept(iterator.next());
        }
    }
}
