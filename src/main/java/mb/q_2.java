package mb;

/** Work whose result completes a task. */
public interface q_2 {
    Object a() throws Exception;
}
