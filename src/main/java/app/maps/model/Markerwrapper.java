/*
 * Wraps a marker delegate so that markers compare and hash by the delegate's binder, which keeps
 * equals and hashCode consistent.
 */
package app.maps.model;

import app.maps.ipc.MarkerDelegate;

/** A map marker, identified by its delegate's binder. */
public final class Markerwrapper {
    public final MarkerDelegate delegate;

    public Markerwrapper(MarkerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Markerwrapper)) {
            return false;
        }
        // This throws NullPointerException when either wrapper's delegate is null.
        return delegate.asBinder().equals(((Markerwrapper) other).delegate.asBinder());
    }

    @Override
    public int hashCode() {
        return delegate.asBinder().hashCode();
    }
}
