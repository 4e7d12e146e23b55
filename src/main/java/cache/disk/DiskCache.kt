package cache.disk

import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Size-bounded LRU cache of entries kept as files in [directory], each entry holding [valueCount]
 * values, with a journal of its operations that is compacted when it grows redundant.
 */
class DiskCache(
    val fileSystem: FileSystem,
    val directory: Path,
    val valueCount: Int,
    var maxSize: Long
) {
    val journalFile: Path = directory / JOURNAL_FILE
    private val journalFileTmp: Path = directory / JOURNAL_FILE_TEMP
    private val journalFileBackup: Path = directory / JOURNAL_FILE_BACKUP

    /** Bytes used by the readable entries. */
    var size = 0L
    val lruEntries = LinkedHashMap<String, Entry>(0, 0.75f, true)
    var journalWriter: BufferedSink? = null
    var redundantOpCount = 0
    var hasJournalErrors = false
    var initialized = false
    var closed = false
    var mostRecentTrimFailed = false
    var mostRecentRebuildFailed = false

    inner class Entry(val key: String) {
        val lengths = LongArray(valueCount)
        val cleanFiles: List<Path> = List(valueCount) { directory / "$key.$it" }
        var readable = false
        var zombie = false
        var openCount = 0

        fun writeLengths(writer: BufferedSink) {
            for (length in lengths) writer.writeByte(' '.code).writeDecimalLong(length)
        }
    }

    /** True when the journal holds at least 2000 redundant lines and more of them than entries. */
    fun journalRebuildRequired(): Boolean =
        redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && redundantOpCount >= lruEntries.size

    /** Writes a journal holding only the current entries and swaps it in for the old one. */
    @Synchronized
    fun rebuildJournal() {
        journalWriter?.close()
        fileSystem.write(journalFileTmp) {
            writeUtf8(MAGIC).writeByte('\n'.code)
            writeUtf8(VERSION).writeByte('\n'.code)
            writeDecimalLong(valueCount.toLong()).writeByte('\n'.code)
            writeByte('\n'.code)
            for (entry in lruEntries.values) {
                if (entry.readable) {
                    writeUtf8(CLEAN).writeByte(' '.code).writeUtf8(entry.key)
                    entry.writeLengths(this)
                } else {
                    writeUtf8(DIRTY).writeByte(' '.code).writeUtf8(entry.key)
                }
                writeByte('\n'.code)
            }
        }
        if (fileSystem.exists(journalFile)) fileSystem.atomicMove(journalFile, journalFileBackup)
        fileSystem.atomicMove(journalFileTmp, journalFile)
        fileSystem.delete(journalFileBackup, mustExist = false)
        journalWriter = FaultHidingSink(fileSystem.appendingSink(journalFile)) { hasJournalErrors = true }.buffer()
        redundantOpCount = 0
        hasJournalErrors = false
        mostRecentRebuildFailed = false
    }

    /**
     * Deletes the entry's files and forgets it. An entry still open for reading only becomes a
     * zombie; the last reader to close it removes it.
     */
    fun removeEntry(entry: Entry): Boolean {
        if (entry.openCount > 0) {
            journalWriter?.let {
                it.writeUtf8(DIRTY).writeByte(' '.code).writeUtf8(entry.key).writeByte('\n'.code)
                it.flush()
            }
            entry.zombie = true
            return true
        }
        for (i in 0 until valueCount) {
            fileSystem.delete(entry.cleanFiles[i], mustExist = false)
            size -= entry.lengths[i]
            entry.lengths[i] = 0
        }
        redundantOpCount++
        journalWriter?.let {
            it.writeUtf8(REMOVE).writeByte(' '.code).writeUtf8(entry.key).writeByte('\n'.code)
        }
        lruEntries.remove(entry.key)
        return true
    }

    /** Evicts least recently used entries until the cache fits in [maxSize]. */
    fun trimToSize() {
        while (size > maxSize) {
            val toEvict = lruEntries.values.firstOrNull { !it.zombie } ?: return
            removeEntry(toEvict)
        }
        mostRecentTrimFailed = false
    }

    companion object {
        const val JOURNAL_FILE = "journal"
        const val JOURNAL_FILE_TEMP = "journal.tmp"
        const val JOURNAL_FILE_BACKUP = "journal.bkp"
        const val MAGIC = "libcore.io.DiskLruCache"
        const val VERSION = "1"
        const val CLEAN = "CLEAN"
        const val DIRTY = "DIRTY"
        const val REMOVE = "REMOVE"
        const val REDUNDANT_OP_COMPACT_THRESHOLD = 2000
    }
}
