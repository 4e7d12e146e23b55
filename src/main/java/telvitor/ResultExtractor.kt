/*
 * A singleton function object that takes a result holder and returns its result unchanged.
 */
package telvitor

import app.registry.BrowserSwitchResultHolder as TelviTorResultHolder

object ResultExtractor : (TelviTorResultHolder) -> Any? {
    override fun invoke(holder: TelviTorResultHolder): Any? {
        return holder.result
    }
}
