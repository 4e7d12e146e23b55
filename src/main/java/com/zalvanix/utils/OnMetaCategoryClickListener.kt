/*
 * Callback that receives the integer id of a clicked category.
 */
package com.zalvanix.utils

interface OnMetaCategoryClickListener {
    fun onCategoryClicked(categoryId: Int)
}
