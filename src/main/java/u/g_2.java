package u;

/** The configuration of a capture session to open. */
public class g_2 {
}
