/*
 * Shows image paths in a RecyclerView, inflating one bottom-sheet image layout per item and
 * loading each path with Glide. As a ListAdapter, it diffs submitted lists with DelegatedIdDiffer,
 * using each string as its own id.
 */
package com.zalvanix.screens.listview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvanix.R
import com.zalvanix.utils.adapters.DelegatedIdDiffer

class RestaurantImageAdapter(private val context: Context) : ListAdapter<String, RecyclerView.ViewHolder>(DelegatedIdDiffer { it }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bottom_sheet_restaurant_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ImageViewHolder is created, so this cast holds. Glide loads with the adapter's
        // context rather than the parent's.
        holder as ImageViewHolder
        val path = getItem(position)
        Glide.with(context).asDrawable().load(path).into(holder.view.findViewById<ImageView>(R.id.restaurantImage))
    }

    inner class ImageViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
