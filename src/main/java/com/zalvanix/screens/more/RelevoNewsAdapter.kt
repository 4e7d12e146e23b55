/*
 * Shows news items as horizontally sized cards in a RecyclerView, with ListAdapter diffing rows by
 * item id through DelegatedIdDiffer. Each card is inflated at 42% of parentWidth. Tapping a card
 * hands its title and details url to MoreViewModel.openNewsWebPage.
 */
package com.zalvanix.screens.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvanix.R
import com.zalvanix.utils.RelevoNewsResponseItem
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_relevo_news.*

class RelevoNewsAdapter(
    private val viewModel: MoreViewModel,
    private val parentWidth: Int
) : ListAdapter<RelevoNewsResponseItem, RelevoNewsAdapter.NewsViewHolder>(
    DelegatedIdDiffer { item: RelevoNewsResponseItem -> item.id }
) {
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        getItem(position).run {
            with(holder) {
                tvTitle?.text = title
                tvSubTitle?.text = subtitle
                // Glide is bound to the image view, so the load follows that view's lifecycle and
                // is replaced when the holder is rebound.
                Glide.with(ivRelevoNews).load(image).centerCrop().into(ivRelevoNews)
                // The listener captures this item's title and url, and rebinding overwrites it, so
                // recycled cards never open a stale page.
                cvRelevoNews?.setOnClickListener { viewModel.openNewsWebPage(title, detailsPageUrl) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsViewHolder = NewsViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_relevo_news,
            parent,
            false
        ).apply {
            // Inflating with the parent but without attaching it supplies layoutParams, which can
            // then be changed here.
            val params = layoutParams
            // The result is truncated, e.g. a parentWidth of 1001 gives 420.42 and so 420 px.
            params.width = (parentWidth * 0.42).toInt()
            layoutParams = params
        }
    )

    // As a LayoutContainer, the synthetic view ids used in binding resolve against containerView.
    inner class NewsViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
