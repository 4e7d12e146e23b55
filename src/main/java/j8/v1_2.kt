package j8

/** The defaults of a group of measurement flags. */
class v1_2
