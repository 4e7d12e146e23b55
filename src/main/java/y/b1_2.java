package y;

/** The zoom state of a camera. */
public interface b1_2 {
}
