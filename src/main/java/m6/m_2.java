package m6;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** The event store; [b] records events dropped for a reason. */
public interface m_2 {
    /** The encoding of stored events when none is given. */
    Encoding y = Encoding.of("proto");

    void b(int count, LogEventDropped.Reason reason, String logSource);

    /** Maps a query result. */
    interface a_2 {
        Object apply(Object input);
    }
}
