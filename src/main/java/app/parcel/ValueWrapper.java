/*
 * Wraps the value of a ValueHolder, cast to Callback, and gives value equality: equals and
 * hashCode both depend only on that one wrapped object.
 */
package app.parcel;

import java.util.Arrays;

import java.util.Objects;
import holder.ValueHolder;

public final class ValueWrapper {
    public final Callback obj;

    public ValueWrapper(ValueHolder valueHolder) {
        // A value that is not a Callback fails here with ClassCastException. A null value passes
        // the cast, and equals and hashCode both handle it.
        this.obj = (Callback) valueHolder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }
        return Objects.equals(this.obj, ((ValueWrapper) obj).obj);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.obj});
    }
}
