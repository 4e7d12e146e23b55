package n8;

/** Told about a task's outcome. */
public interface g_2 {
    void b(Object result);
}
