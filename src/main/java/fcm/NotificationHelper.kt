/*
 * Posts one high-priority notification per call that opens the given intent when tapped.
 * showNotification derives an id from the clock and wraps the intent in a PendingIntent. It builds
 * the notification with the app icon, the title and the message as subtext, then posts it. On API
 * 26 and above it then registers the high-importance channel named by channelId, with red lights
 * and vibration, and posts the same notification again under the same id.
 */
package fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalvanix.R

internal class NotificationHelper(
    private val context: Context
) {
    
    private val requestCode = 235
    private val channelId = "236"
    
    fun showNotification(
        title: String,
        message: String,
        intent: Intent,
    ) {
        // The low 32 bits of the current time, multiplied by requestCode with Int wrapping, serve
        // as both the PendingIntent request code and the notification id. Because 235 is odd,
        // different millisecond values give different products, so such calls neither replace each
        // other's notification nor share a PendingIntent.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent =
            PendingIntent.getActivity(
                context, requestCode * notificationId, intent,
                when {
                    // SDK_INT above R means API 31 or later, where a mutability flag is required;
                    // older versions use FLAG_UPDATE_CURRENT, which refreshes a matching
                    // PendingIntent's extras.
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> PendingIntent.FLAG_IMMUTABLE
                    else -> PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        
        val builder = (NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.icon)
            .setContentTitle(title)
            .setWhen(0)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentText(title)).apply {
            setSmallIcon(R.mipmap.icon)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.icon
                )
            )
            setSubText(message)
            setDefaults(Notification.DEFAULT_VIBRATE)
            setPriority(NotificationCompat.PRIORITY_MAX)
        }
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(requestCode * notificationId, notification)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    channelId,
                    "Swift",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = 4
            builder.setChannelId(channelId)
            builder.build()
            notificationManager.createNotificationChannel(notificationChannel)
            
            // The notification built before the channel existed is posted again
            notificationManager.notify(requestCode * notificationId, notification)
        }
    }
}
