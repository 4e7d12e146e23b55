package app.parcel;

/** Message type encoded by AnnotationHandlerSeven. */
public final class MessageSix {
}
