package n5;

import android.os.Bundle;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

/** Reports the event that was predicted for a tapped button. */
public final class f_2 {
    public static final f_2 x = new f_2();

    private f_2() {
    }

    /** Logs the predicted event with the button text; "other" means no event was predicted. */
    public final void c(String queriedEvent, String buttonText, float[] dense) {
        if ("other".equals(queriedEvent)) {
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putString("_button_text", buttonText);
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(queriedEvent, parameters);
    }
}
