package na;

/** Receives breadcrumbs. */
public interface a_2 {
}
