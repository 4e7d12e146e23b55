// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging), which is not served here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** No messaging server here: the registration token is made once per process on this device. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The auto-init setting (R8 name g). */
    public final AutoInit g = new AutoInit();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    /** startSyncIfNecessary (R8 name g): makes sure a token exists. */
    public void g() {
        getToken();
    }

    public static final class AutoInit {
        public volatile boolean enabled = true;

        /** isEnabled. */
        public boolean b() {
            return enabled;
        }
    }
}
