package app.parcel;

/** Message type encoded by AnnotationHandlerTwo. */
public final class MessageTwo {
}
