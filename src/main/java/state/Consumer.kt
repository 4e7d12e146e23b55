package state

/** Something that takes R values; [ResultFlow] is one. */
interface Consumer<out R>
