package callbacks;

/** Gets the result of a finished request, once the resource it used may be released. */
public interface ResultCallback {
    void onRelease(Object result);
}
