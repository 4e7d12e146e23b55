/*
 * Wraps a list of scan items in a ScanItemList holder.
 */
package com.zalvanix.utils

fun List<ScanItem>.toListObject() = ScanItemList(this)
