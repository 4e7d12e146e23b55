package app.tasks

/** A task of a [TaskList]: one Graph API request of a batch. */
typealias Task = com.facebook.GraphRequest
