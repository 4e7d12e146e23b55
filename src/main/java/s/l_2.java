package s;

/** Session state callback that holds the session [u] it was made for. */
public class l_2 {
    public Object u;
}
