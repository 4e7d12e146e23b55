/*
 * Holds one about-us entry: description, page URL, name, id, image and language.
 */
package com.zalvanix.utils

data class AboutUsResponseItem(
    val description: String,
    val detailsPageUrl: String,
    val fullName: String,
    val id: String,
    val image: String,
    val language: String
)
