package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

object PendingResults {
    /** A task that has already failed with [error]. */
    fun failed(error: Exception): Task<Any?> = Tasks.forException(error)
}

object ResultExecutors {
    /** Runs listeners on the main thread. */
    val MAIN: Executor = TaskExecutors.MAIN_THREAD
}
