package mb;

import android.content.Intent;

/** Keeps the device awake while a message intent is handled. */
public final class h0_2 {
    private h0_2() {
    }

    /** Ends the wakeful handling of the intent. */
    public static void b(Intent intent) {
        intent.removeExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent");
    }
}
