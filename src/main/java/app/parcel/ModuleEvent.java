package app.parcel;

/** Something ModuleLogger.logEvent can log: turns itself into the event to dispatch. */
public interface ModuleEvent {
    ModuleCallback toCallback();
}
