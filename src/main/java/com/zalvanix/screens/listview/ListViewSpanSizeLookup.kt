package com.zalvanix.screens.listview

import androidx.recyclerview.widget.GridLayoutManager

class ListViewSpanSizeLookup(private val data: ListViewData): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Exactly two promoted restaurants share the first row
        if (data.promotedRestaurantsForCity.size == 2 && position in 0..1) {
            return 1
        }
        // Every other position takes 2 spans, twice the width of the promoted pair.
        return 2
    }
}
