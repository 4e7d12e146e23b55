package app.parcel;

/** Message type encoded by AnnotationHandlerFive. */
public final class MessageFour {
}
