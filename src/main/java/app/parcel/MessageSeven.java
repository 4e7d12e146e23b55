package app.parcel;

/** Message type encoded by AnnotationHandlerEight. */
public final class MessageSeven {
}
