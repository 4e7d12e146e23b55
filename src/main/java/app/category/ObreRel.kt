/*
 * Turns a list of meta categories into filter ids, gathers the selected categories, and fills a
 * TextView with a partner label and icon. collectSelected never returns an empty list. When
 * nothing is selected it returns a single id-0 entry, and getCategoryIds maps that entry to an
 * empty list. bindLabel and loadIcon both load the icon through Glide into the TextView's
 * drawable. The ObreRel object only forwards to the top-level functions.
 */
package app.category

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvanix.R
import extensions.setDrawable
import extensions.setDrawable as setIconDrawable

/**
 * Returns ids in input order with duplicates kept. An id 0 mixed with other ids stays in the
 * result, so [0, 5] gives [0, 5] while [0, 0] gives an empty list.
 */
fun getCategoryIds(obreRel: List<RelevoMetaCategory>): List<Int> {
    if (obreRel.isEmpty()) return emptyList()
    // Only the "all partners" category (id 0) means no id filter.
    if (obreRel.all { it.categoryId == 0 }) return emptyList()

    return obreRel.map { it.categoryId }
}

/**
 * Puts the selected top-level entries first, then the selected direct children of each entry in
 * list order. A selected child counts even when its parent is unselected, and grandchildren are
 * never searched.
 */
fun List<RelevoMetaCategory>.collectSelected(): List<RelevoMetaCategory> {
    val selectedTopLevel = filter { it.isSelected }
    val selectedChildren = this
        .flatMap { it.subcategories }
        .filter { it.isSelected }
    // Falls back to the "all partners" category when nothing is selected.
    return (selectedTopLevel + selectedChildren).ifEmpty {
        // All other fields of the fallback are defaults, so its name is empty and getDisplayName
        // supplies the label.
        listOf(RelevoMetaCategory(categoryId = 0))
    }
}

/**
 * The branches are checked in order, so isAll wins even when several entries are passed.
 */
fun bindLabel(textView: TextView, isAll: Boolean, obreRel: List<RelevoMetaCategory>) {
    when {
        isAll -> {
            textView.text = textView.context.getString(R.string.all_relevo_partners)
            textView.setDrawable(null)
        }

        obreRel.count() > 1 -> {
            textView.text = textView.context.getString(R.string.multiple_relevo_partners)
            textView.setDrawable(null)
        }

        else -> {
            // An empty list leaves metaCategory null, which clears the drawable and sets the text
            // to null.
            val metaCategory = obreRel.firstOrNull()
            if (metaCategory?.iconUrl.isNullOrEmpty()) {
                textView.setDrawable(null)
            } else {
                // The load is asynchronous, so the text set below shows before the icon arrives.
                Glide.with(textView.context)
                    .asBitmap()
                    .load(metaCategory?.iconUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            textView.compoundDrawablePadding = textView.resources.getDimensionPixelSize(R.dimen.grid1)
                            textView.setDrawable(BitmapDrawable(textView.resources, resource))
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            textView.setDrawable(null)
                        }
                    })
            }
            textView.text = metaCategory?.getDisplayName(textView.context)
        }
    }
}

/**
 * Does the same icon handling as bindLabel's last branch, but through PartnerLogoTarget and
 * without touching the text.
 */
fun loadIcon(textView: TextView, metaCategory: RelevoMetaCategory?) {
    if (metaCategory?.iconUrl.isNullOrEmpty()) {
        textView.setIconDrawable(null)
    } else {
        Glide.with(textView.context)
            .asBitmap()
            .load(metaCategory?.iconUrl)
            .into(PartnerLogoTarget(textView))
    }
}

/** The functions above under the holder name their callers use, e.g. `ObreRel.collectSelected(list)`. */
object ObreRel {
    fun getCategoryIds(obreRel: List<RelevoMetaCategory>) = app.category.getCategoryIds(obreRel)

    fun collectSelected(obreRel: List<RelevoMetaCategory>) = obreRel.collectSelected()

    fun bindLabel(textView: TextView, isAll: Boolean, obreRel: List<RelevoMetaCategory>) =
        app.category.bindLabel(textView, isAll, obreRel)

    fun loadIcon(textView: TextView, metaCategory: RelevoMetaCategory?) = app.category.loadIcon(textView, metaCategory)
}
