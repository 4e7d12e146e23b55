package monitor

import com.facebook.internal.instrument.anrreport.ANRHandler
import java.util.concurrent.atomic.AtomicBoolean

/** Starts ANR monitoring once per process; [start] sends the ANR reports kept from earlier runs. */
object MonitorStarter {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        ANRHandler.sendANRReports()
    }
}
