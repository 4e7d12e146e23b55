package modules.helper

/**
 * Helper module of the graph: builds the app's helper objects from the application context.
 */
class HelperModule
