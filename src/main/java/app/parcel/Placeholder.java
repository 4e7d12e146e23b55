/*
 * Declares an empty final class with no members of its own.
 */
package app.parcel;

public final class Placeholder {
}
