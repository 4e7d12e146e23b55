/*
 * Serializable trio of Int values for an image, title and subtitle.
 */
package com.zalvanix.utils

import java.io.Serializable

data class HowItWorks(val image: Int, val title: Int, val subtitle: Int) : Serializable
