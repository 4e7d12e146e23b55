package app.preferences

/**
 * Preferences module of the graph: the shared preferences the user session is stored in.
 */
class PreferencesModule
