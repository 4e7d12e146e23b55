package com.zalvanix.screens.returnScreen

/** What the nature score shown was earned with. */
enum class ScoreType {
    RETURN
}
