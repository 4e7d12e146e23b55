/*
 * News entry with six required, non-null string fields.
 */
package com.zalvanix.utils

data class RelevoNewsResponseItem(
    val detailsPageUrl: String,
    val id: String,
    val image: String,
    val language: String,
    val subtitle: String,
    val title: String
)
