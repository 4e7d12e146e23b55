/*
 * Reads an events configuration JSON from ConfigStore and splits its entries into deprecated event
 * names and per-event lists of deprecated parameters. removeDeprecatedEvents then uses those names
 * to drop matching events from a list in place. Both entry points return at once while CrashShield
 * reports them as shielded, and they pass unexpected throwables to CrashShield.reportCrash.
 */
package app.events

import app.tasks.AppConfig
import config.ConfigParser
import config.ConfigStore
import crash.shield.CrashShield
import event.Event
import org.json.JSONObject

object EventConfigs {

    class EventConfig(var name: String, var deprecatedParams: List<String>)

    val events = ArrayList<EventConfig>()
    /**
     * Removal in removeDeprecatedEvents runs only while this is true; loadConfig does not change
     * it.
     */
    var enabled = false
    /**
     * Unlike events, this set is not cleared by loadConfig, so names gathered across loads remain.
     */
    val deprecatedEvents = HashSet<String>()

    /**
     * The object lock keeps concurrent reloads from interleaving their clear and add steps.
     * removeDeprecatedEvents does not take this lock.
     */
    @Synchronized
    fun loadConfig() {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val json = ConfigStore.read(AppConfig.eventsKey, false)?.json ?: return
            // A missing stored entry, or empty JSON text, leaves the previous lists untouched.
            if (json.isNotEmpty()) {
                val eventsJson = JSONObject(json)
                events.clear()
                val keys = eventsJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getJSONObject throws when a value is not an object. That ends the loop
                    // through the Exception catch, with events only partly rebuilt.
                    val value = eventsJson.getJSONObject(key)
                    value?.let { params ->
                        if (params.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key)
                        } else {
                            val jsonArray = params.optJSONArray("deprecated_param")
                            val eventConfig = EventConfig(
                                name = key,
                                deprecatedParams = mutableListOf()
                            )
                            jsonArray?.let {
                                eventConfig.deprecatedParams = ConfigParser.toStringList(it)
                            }
                            events.add(eventConfig)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A malformed configuration is ignored
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<Event>) {
        if (CrashShield.isShielded(EventConfigs::class.java)) {
            return
        }
        try {
            if (enabled) {
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val eventModel = iterator.next()
                    // Matching is by exact event name. Removal goes through the iterator so the
                    // list can be changed while it is being walked.
                    deprecatedEvents.find { eventModel.eventName == it }?.let {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, EventConfigs::class.java)
        }
    }
}
