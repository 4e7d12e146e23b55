package m6;

/** A unit of work on the event store. */
public interface c_2 {
    Object a();
}
