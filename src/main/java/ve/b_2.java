package ve;

/** Follows page scrolling. */
public interface b_2 {
    void b(int position, float offset);
}
