package app.registry

/**
 * Shared by the dashboard's view models; it carries no state of its own.
 */
class DashboardCallRegistry
