/*
 * Turns accelerometer readings into shake callbacks by measuring each event's total acceleration
 * in g. Both callbacks return at once when CrashShield marks this instance shielded, and pass any
 * Throwable to CrashShield.reportCrash instead of throwing.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import crash.shield.CrashShield
import kotlin.math.sqrt
import shake.ShakeHandler

// Simple shake detector using accelerometer
class ShakeDetector : SensorEventListener {
    /**
     * While this is null, sensor events are dropped.
     */
    var listener: OnShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val lis = listener ?: return
            val ax = (event.values[0] / (SensorManager.GRAVITY_EARTH)).toDouble()
            val ay = (event.values[1] / (SensorManager.GRAVITY_EARTH)).toDouble()
            val az = (event.values[2] / (SensorManager.GRAVITY_EARTH)).toDouble()
            // Magnitude in g: a device at rest reading (0, 0, 9.81) gives 1.0, while (0, 22.6,
            // 9.81) gives about 2.51 and fires onShake.
            val acc = sqrt(ax * ax + ay * ay + az * az)
            // Acceleration above 2.3 g counts as a shake
            if (acc > 2.3) {
                (lis as ShakeHandler).onShake()
            }
        } catch (th: Throwable) {
            CrashShield.reportCrash(th, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
        } catch (th: Throwable) {
            CrashShield.reportCrash(th, this)
        }
    }

}
