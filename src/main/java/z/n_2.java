package z;

/** Facts about one camera. */
public interface n_2 {
}
