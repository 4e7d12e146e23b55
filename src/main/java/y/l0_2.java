package y;

import android.util.Log;

/** Camera logging: a = debug, b = error. */
public final class l0_2 {
    private l0_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
