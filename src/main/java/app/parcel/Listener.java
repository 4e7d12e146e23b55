package app.parcel;

/** Listener held by SetupState. */
public interface Listener {
}
