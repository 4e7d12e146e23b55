package mb;

import android.content.Intent;

/** Handles an intent delivered to the messaging service. */
public interface n_2 {
    void a(Intent intent);
}
