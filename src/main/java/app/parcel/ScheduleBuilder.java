/*
 * Mutable holder of nullable schedule settings that ScheduleSnapshot copies; a field left null
 * stays null in the snapshot.
 */
package app.parcel;

public final class ScheduleBuilder {
    public Long count;
    public ScheduleKind range;
    public Boolean enabled;
    public Boolean visible;
    public Boolean active;
}
