package app.parcel;

/** Range kind of a ScheduleSnapshot. */
public final class ScheduleKind {
}
