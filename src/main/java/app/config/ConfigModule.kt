package app.config

/**
 * Config module of the graph: the coroutine dispatcher the view models run their work on, and the locale source.
 */
class ConfigModule
