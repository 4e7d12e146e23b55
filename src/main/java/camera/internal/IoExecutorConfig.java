/*
 * Defines a single a_2 option key for an Executor under the id camerax.core.io.ioExecutor.
 */
package camera.internal;

import androidx.camera.core.impl.a_2;
import androidx.camera.core.impl.o_2;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends o_2 {
    a_2 IO_EXECUTOR = new a_2<>("camerax.core.io.ioExecutor", Executor.class, null);
}
