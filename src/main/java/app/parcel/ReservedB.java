/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package app.parcel;

public final class ReservedB {}
