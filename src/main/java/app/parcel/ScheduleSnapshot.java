/*
 * Immutable copy of a ScheduleBuilder's five fields, taken when it is built. Later assignments to
 * the builder do not reach the snapshot.
 */
package app.parcel;

public final class ScheduleSnapshot {
    public final Long count;
    public final ScheduleKind range;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean active;

    /**
     * Copies references only; a null builder throws NullPointerException.
     */
    public ScheduleSnapshot(ScheduleBuilder builder) {
        this.count = builder.count;
        this.range = builder.range;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.active = builder.active;
    }
}
