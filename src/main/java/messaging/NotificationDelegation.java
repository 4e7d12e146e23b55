/*
 * On API 29 and up, makes Play services the delegate of the app's notifications or removes it,
 * then completes the given task.
 */
package messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Hands the app's notifications to Google Play services as delegate, or takes them back. */
public final class NotificationDelegation {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private NotificationDelegation() {
    }

    public static void update(Context context, boolean enable, TaskCompletionSource completion) {
        try {
            // Below API 29 nothing changes, but the task is still completed.
            if (Build.VERSION.SDK_INT >= 29) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (enable) {
                    manager.setNotificationDelegate(GMS_PACKAGE);
                } else if (GMS_PACKAGE.equals(manager.getNotificationDelegate())) {
                    manager.setNotificationDelegate(null);
                }
            }
        } finally {
            // Runs in finally, so the task completes with null even if the manager throws; the
            // exception still propagates.
            completion.trySetResult(null);
        }
    }
}
