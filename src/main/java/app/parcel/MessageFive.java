package app.parcel;

/** Message type encoded by AnnotationHandlerSix. */
public final class MessageFive {
}
