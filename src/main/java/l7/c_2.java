package l7;

/** The object that lifecycle calls are forwarded to. */
public interface c_2 {
}
