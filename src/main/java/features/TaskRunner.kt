package features

import com.facebook.FacebookSdk

object TaskRunner {
    /** Runs the task on the SDK's background executor. */
    @JvmStatic
    fun run(task: Runnable) {
        FacebookSdk.getExecutor().execute(task)
    }
}
