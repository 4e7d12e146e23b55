package routing;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** Builds the transport context of a backend with its priority and extras. */
public final class SimpleDestination {
    private SimpleDestination() {
    }

    public static final class Builder extends Destination.Builder {
        public Priority priority;
        public byte[] extras;

        public TransportContext build() {
            return TransportContext.builder().setBackendName(name).setPriority(priority).setExtras(extras).build();
        }
    }
}
