/*
 * Defines a single a_2 option key for an Executor under the id
 * camerax.core.thread.backgroundExecutor.
 */
package camera.internal;

import androidx.camera.core.impl.a_2;
import androidx.camera.core.impl.o_2;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends o_2 {
    a_2 BACKGROUND_EXECUTOR = new a_2<>("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
