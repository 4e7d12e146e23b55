package b5;

import android.content.SharedPreferences;
import com.facebook.FacebookSdk;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stores user data for app events in preferences [b], loaded once [c] is set. */
public final class r_2 {
    public static final r_2 a = new r_2();
    public static SharedPreferences b;
    public static final AtomicBoolean c = new AtomicBoolean(false);

    private r_2() {
    }

    /** Loads the preferences. */
    public final synchronized void b() {
        if (c.get()) {
            return;
        }
        b = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.appevents.UserDataStore.userData", 0);
        c.set(true);
    }
}
