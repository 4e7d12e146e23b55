package z;

/** The result of a capture request. */
public interface g_2 {
}
