package cache.disk

import app.collections.e_2
import okio.Sink as f0_2
import okio.FileSystem as l_2
import okio.ForwardingFileSystem as m_2
import okio.Path as z_2

/**
 * A forwarding file system that makes sure the missing parent directories of a file are created first
 */
internal class DirectoryCreatingFileSystem(delegate: l_2) : m_2(delegate) {
    override fun sink(file: z_2, mustCreate: Boolean): f0_2 {
        var dir = file.parent
        val toCreate = e_2<z_2>()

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
