package cache.disk

import app.collections.e_2
import okio.Sink
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path

/**
 * A forwarding file system that makes sure the missing parent directories of a file are created first
 */
internal class DirectoryCreatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        var dir = file.parent
        val toCreate = e_2<Path>()

        // Walks up from the parent, collecting each ancestor until one satisfies f or there is no
        // parent left.
        while (dir != null && !exists(dir)) {
            toCreate.b(dir)
            dir = dir.parent
        }

        toCreate.forEach { delegate.createDirectory(it) } // Create all paths
        return delegate.sink(file, mustCreate)
    }
}
