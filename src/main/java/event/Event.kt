package event

/** A logged app event, known by its name. */
interface Event {
    val eventName: String
}
