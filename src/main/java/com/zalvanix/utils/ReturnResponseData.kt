/*
 * Pairs a nature index with a return percentage, both held as strings.
 */
package com.zalvanix.utils

data class ReturnResponseData(
    val natureIndex: String,
    val returnPercent: String
)
