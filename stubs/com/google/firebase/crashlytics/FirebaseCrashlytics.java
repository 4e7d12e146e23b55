// Stand-in for FirebaseCrashlytics (com.google.firebase:firebase-crashlytics), which is not served here.
package com.google.firebase.crashlytics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Keeps the last log lines and the recorded exceptions in memory; nothing is uploaded. */
public final class FirebaseCrashlytics {
    private static final int MAX_LOGS = 64;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final ArrayDeque<String> logs = new ArrayDeque<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        if (logs.size() == MAX_LOGS) {
            logs.removeFirst();
        }
        logs.addLast(message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
