package app.registry

/**
 * Created once when the App is injected; it carries no state of its own.
 */
class StartupRegistry
