package holder;

/** Mutable holder of one value, read once when the value is wrapped. */
public final class ValueHolder {
    public Object value;
}
