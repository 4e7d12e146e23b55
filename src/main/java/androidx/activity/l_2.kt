package androidx.activity

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import java.util.logging.Logger
import nh.LoggingSetup

/** Static helpers: the app's logger factory and a map camera move. */
object l_2 {
    private val loggers = HashMap<String, nh.a_2>()

    /** The logger named after the class; logging is set up before the first one is made. */
    @JvmStatic
    fun e(type: Class<*>): jh.b_2 = synchronized(loggers) {
        loggers.getOrPut(type.name) {
            synchronized(LoggingSetup::class.java) {
                if (!LoggingSetup.initialized) {
                    LoggingSetup.initialized = true
                    LoggingSetup.initialize()
                }
            }
            nh.a_2(Logger.getLogger(type.name))
        }
    }

    @JvmStatic
    fun i(target: LatLng, zoom: Float): CameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoom)
}
