package shared

/** Whether the user's level details are in the session store yet. */
enum class LevelUpState {
    LOADING,
    LOADED
}
