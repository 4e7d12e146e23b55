/*
 * Lists the four kinds a category can be, and MetaCategoryEntity uses STANDARD as its default.
 */
package com.zalvanix.database.entities

enum class MetaCategoryType {
	STANDARD, SPECIAL, HIDDEN, PARENT
}
