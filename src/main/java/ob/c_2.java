package ob;

import java.util.ArrayList;
import java.util.List;

/** Hands Analytics breadcrumbs to the registered handlers; keeps at most [a] handlers. */
public final class c_2 implements na.b_2 {
    public final int a;
    private final List<na.a_2> handlers = new ArrayList<>();

    public c_2(int maxHandlers) {
        this.a = maxHandlers;
    }

    @Override
    public synchronized void a(na.a_2 handler) {
        if (handlers.size() < a) {
            handlers.add(handler);
        }
    }
}
