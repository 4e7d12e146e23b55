package app.parcel;

/** Message type encoded by AnnotationHandlerThree. */
public final class EmptyTypeA {
}
