package cache.disk

import app.collections.e_2
import eh.f0_2
import eh.l_2
import eh.m_2
import eh.z_2

/**
 * A forwarding file system that makes sure the missing parent directories of a file are created first
 */
internal class DirectoryCreatingFileSystem(delegate: l_2) : m_2(delegate) {
    override fun k(file: z_2): f0_2 {
        var dir = file.i()
        val toCreate = e_2<z_2>()

        // Walks up from the parent, collecting each ancestor until one satisfies f or there is no
        // parent left.
        while (dir != null && !f(dir)) {
            toCreate.b(dir)
            dir = dir.i()
        }

        toCreate.forEach { b.c(it) } // Create all paths
        return b.k(file)
    }
}
