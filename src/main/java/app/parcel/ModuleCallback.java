package app.parcel;

/** A logging event ready to be handed to the ResultCallback of a ModuleLogger. */
public interface ModuleCallback {
}
