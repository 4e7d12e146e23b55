/*
 * Callback that receives the integer id of a clicked tag.
 */
package com.zalvanix.utils

interface OnTagClickListener {
    fun onTagClicked(tagId: Int)
}
