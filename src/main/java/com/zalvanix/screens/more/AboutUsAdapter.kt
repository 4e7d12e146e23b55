/*
 * Shows about-us entries as cards, matched across list updates by their id. Binding fills each
 * card's title, description and Glide-loaded image, and makes the card open the entry's details
 * page through the view model. Every holder comes from onCreateViewHolder, which sizes each card
 * from the screen width passed in, so that width must be in pixels.
 */
package com.zalvanix.screens.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvanix.R
import com.zalvanix.utils.AboutUsResponseItem
import com.zalvanix.utils.adapters.DelegatedIdDiffer

class AboutUsAdapter(
    val viewModel: MoreViewModel,
    val screenWidth: Int
) : ListAdapter<AboutUsResponseItem, RecyclerView.ViewHolder>(DelegatedIdDiffer({ it.id }))
{
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The cast holds because onCreateViewHolder only ever returns AboutUsViewHolder.
        val itemHolder = holder as AboutUsViewHolder
        val item = getItem(position) as AboutUsResponseItem
        itemHolder.rootView.findViewById<TextView>(R.id.tvTitle)?.text = item.fullName
        itemHolder.rootView.findViewById<TextView>(R.id.tvSubTitle)?.text = item.description
        Glide.with(itemHolder.rootView.findViewById<ImageView>(R.id.ivAboutUs)).load(item.image).centerCrop().into(itemHolder.rootView.findViewById<ImageView>(R.id.ivAboutUs))
        // The listener is set again on every bind, so a recycled card opens the page of the entry
        // it now shows.
        itemHolder.rootView.findViewById<CardView>(R.id.cvRelevoNews)?.setOnClickListener { viewModel.openWebPageUnchecked(item.fullName, item.detailsPageUrl) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_about_us, parent, false)
        // Each card takes a fixed share of the screen width
        val layoutParams = view.layoutParams
        // For a 1080 px wide screen, 1080 * 0.42 = 453.6, which toInt truncates to 453 px.
        layoutParams.width = (screenWidth * 0.42).toInt()
        view.layoutParams = layoutParams
        return AboutUsViewHolder(view)
    }
    inner class AboutUsViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
