/*
 * Shows meta categories in a RecyclerView and diffs items by categoryId through DelegatedIdDiffer.
 * SPECIAL items get their own view type and the item_sub_meta_category layout; all other items use
 * item_meta_category. Binding reads each item's type, isSelected and areChildrenVisible flags,
 * plus the view model's active categories. Row clicks go back to viewModel.onItemClick. Holders
 * are recycled, so each branch of the bind sets its own text color, font, icon visibilities and
 * click listener rather than relying on what an earlier bind left.
 */
package app.obrerel.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.ObreRel
import app.category.RelevoMetaCategory as MetaCategoryItem
import extensions.setFont
import extensions.setTextColorRes
import app.views.toList
import com.zalvanix.R
import com.zalvanix.database.entities.MetaCategoryType
import com.zalvanix.utils.adapters.DelegatedIdDiffer

class MetaCategoryAdapter(
    val viewModel: SelectMetaCategoryViewModel,
) : ListAdapter<MetaCategoryItem, MetaCategoryAdapter.ViewHolder>(DelegatedIdDiffer(MetaCategoryIdSelector)) {

    /**
     * Must differ from 1, the type given to every other item, so that onCreateViewHolder can tell
     * the two layouts apart.
     */
    val specialViewType: Int = -12

    override fun getItemViewType(position: Int): Int {
        val element = getItem(position)
        // For example, a SPECIAL item returns -12 and a PARENT item returns 1.
        return if (element.type == MetaCategoryType.SPECIAL) specialViewType else 1
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = getItem(position)
        /**
         * Wraps the single item in a list so the shared ObreRel label binder can format it.
         */
        holder.itemView.findViewById<TextView>(R.id.metaCategoryName).run {
            ObreRel.bindLabel(this, false, item.toList())
        }
        /**
         * The categoryId -1 row is drawn disabled while no category is active, and this branch
         * clears any click listener.
         */
        if (item.categoryId == -1 && viewModel.liveValue.activeCategories.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.metaCategorySelected).run {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.checkbox_disabled
                    )
                )
            }
            // The faded color and regular font mark the row as unavailable while no category is
            // active.
            holder.itemView.findViewById<TextView>(R.id.metaCategoryName).setTextColorRes(R.color.light_black_title_header_alpha)
            holder.itemView.findViewById<TextView>(R.id.metaCategoryName).setFont(R.font.rubik_regular)
            holder.itemView.findViewById<ImageView>(R.id.metaCategorySelected).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.metaCategoryDown).visibility = View.GONE
            // Without this, a recycled holder would keep the onItemClick listener from an earlier
            // enabled bind.
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.findViewById<TextView>(R.id.metaCategoryName).setTextColorRes(R.color.light_black_title_header)
            // PARENT rows show the expand arrow and hide the checkbox; every other type shows the
            // checkbox and hides the arrow.
            holder.itemView.findViewById<ImageView>(R.id.metaCategoryDown)
                .visibility = if (item.type == MetaCategoryType.PARENT) View.VISIBLE else View.GONE
            holder.itemView.findViewById<ImageView>(R.id.metaCategorySelected)
                .visibility = if (item.type != MetaCategoryType.PARENT) View.VISIBLE else View.GONE
            // The arrow is flipped to 180 degrees while that parent's children are expanded and
            // reset to 0 when they are collapsed, so a recycled arrow never keeps a stale
            // rotation.
            holder.itemView.findViewById<ImageView>(R.id.metaCategoryDown)
                .rotation = if (item.areChildrenVisible) 180f else 0f
            // The lambda captures the item from this bind, so a click always reports the row's
            // current data.
            holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
            // Selected rows use the semibold font and the checked icon; unselected rows go back to
            // the regular font and the empty checkbox.
            if (item.isSelected) {
                holder.itemView.findViewById<TextView>(R.id.metaCategoryName)
                    .setFont(R.font.rubik_semibold)
                holder.itemView.findViewById<ImageView>(R.id.metaCategorySelected).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.checkbox_selected)
                )
            } else {
                holder.itemView.findViewById<TextView>(R.id.metaCategoryName)
                    .setFont(R.font.rubik_regular)
                holder.itemView.findViewById<ImageView>(R.id.metaCategorySelected)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.checkbox_not_selected
                        )
                    )
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so -12 inflates the sub-category layout and any other
     * value inflates the standard one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            specialViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sub_meta_category, parent, false)
                ViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_meta_category, parent, false)
                ViewHolder(view)
            }
        }
    }

    /**
     * Gives the differ categoryId as the identity, so two items with the same id are treated as
     * the same row.
     */
    private object MetaCategoryIdSelector : (MetaCategoryItem) -> Int {
        override fun invoke(category: MetaCategoryItem): Int = category.categoryId
    }

}
