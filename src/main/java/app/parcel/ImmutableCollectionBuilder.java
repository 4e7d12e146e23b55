package app.parcel;

/** Base of the builders of immutable collections. */
public abstract class ImmutableCollectionBuilder {
}
