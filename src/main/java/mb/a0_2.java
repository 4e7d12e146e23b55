package mb;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

/** A queue of strings saved under key [b] of preferences [a], joined with separator [c]. */
public final class a0_2 {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public a0_2(SharedPreferences preferences, String key, String separator) {
        this.a = preferences;
        this.b = key;
        this.c = separator;
    }
}
