package app.parcel;

/** Message type encoded by AnnotationHandlerOne. */
public final class MessageOne {
}
