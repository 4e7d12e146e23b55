package versions

import java.util.Properties

/** A library's version, read from the "<library>.properties" file it ships ("version" key). */
class LibraryVersion private constructor() {
    private val versions = HashMap<String, String>()

    @Synchronized
    fun getVersion(libraryName: String): String = versions.getOrPut(libraryName) {
        val properties = Properties()
        LibraryVersion::class.java.getResourceAsStream("/$libraryName.properties")?.use { properties.load(it) }
        properties.getProperty("version", "UNKNOWN")
    }

    companion object {
        @JvmField
        val INSTANCE = LibraryVersion()
    }
}
