package l7;

/** Lifecycle work waiting for the delegate; [b] runs it and gives the state it needs. */
public interface k_2 {
    int b();
}
