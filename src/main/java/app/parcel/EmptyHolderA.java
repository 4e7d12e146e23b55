/*
 * Final class with no fields or methods, so instances carry no state of their own.
 */
package app.parcel;

public final class EmptyHolderA {
}
