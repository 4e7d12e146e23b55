/*
 * Java-serializable city whose name defaults to empty and isSelected to false.
 */
package com.zalvanix.utils

import java.io.Serializable

data class City(
    val id: String,
    val name: String = "",
    val isSelected: Boolean = false
):Serializable
