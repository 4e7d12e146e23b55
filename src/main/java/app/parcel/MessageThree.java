package app.parcel;

/** Message type encoded by AnnotationHandlerFour. */
public final class MessageThree {
}
