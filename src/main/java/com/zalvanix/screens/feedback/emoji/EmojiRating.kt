/*
 * Five rating levels, with rates from 0 to 100 in steps of 25.
 */
package com.zalvanix.screens.feedback.emoji

enum class EmojiRating(val rate: Int) {
    VERY_BAD(0),
    BAD(25),
    NEUTRAL(50),
    POSITIVE(75),
    VERY_POSITIVE(100),
}
