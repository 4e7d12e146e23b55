/*
 * Renders each notification as a row with a title, a body and a date. Bodies over 180 characters
 * are cut to 150 and end in a clickable read-more label, or are shown whole with a read-less label
 * when the item is extended. The differ is built from selectIdOf, so list entries are keyed by
 * notification id. Each row's container gets an ActionClickListener with action 0 and this
 * adapter, so a tap reaches the notifications view model's navigation.
 */
package com.zalvanix.screens.notifications

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.session.getLocale
import com.zalvanix.utils.Notification
import com.zalvanix.utils.Utility
import com.zalvanix.utils.adapters.CustomTypefaceSpan
import com.zalvanix.utils.adapters.DelegatedIdDiffer

class NotificationsAdapter(val viewModel: NotificationsViewModel) :
    ListAdapter<Notification, RecyclerView.ViewHolder>(
        DelegatedIdDiffer<Notification>(::selectIdOf)
    )  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_row, parent, false)
        )
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Caches views by resource id, so later binds of a recycled holder skip the view lookup. A
         * lookup that returns null is not cached and is tried again on the next call.
         */
        private var viewCache = linkedMapOf<Int, View>()

        fun findViewById(resId: Int): View? {
            return viewCache[resId] ?: itemView.findViewById<View>(resId)?.also {
                viewCache[resId] = it
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates NotificationViewHolder, so this cast holds for every
        // bound holder.
        holder as NotificationViewHolder
        val item = getItem(position)
        val context = holder.itemView.context
        val title = item.title ?: ""
        val content = item.body?: ""

        (holder.findViewById(R.id.tvNotificationTitle) as TextView?)?.apply {
            text = title
        }
        holder.findViewById(R.id.tvNotificationContent)?.apply {
            var value = content
            this as TextView

            // Example: a 200-character body is over 180, so when collapsed it shows its first 150
            // characters plus the read-more text. A body of exactly 180 characters is shown plain
            // with no label.
            val isReadMore = value.length > 180
            val readMoreSpan = ReadMoreSpan(this@NotificationsAdapter, item)
            if (isReadMore) {
                val typeface = ResourcesCompat.getFont(context, R.font.rubik_semibold)
                if (!item.isExtended) {
                    value = value.substring(0, 150)
                }
                val text = SpannableStringBuilder(value)

                if (item.isExtended) {
                    val readLess = context.getString(R.string.read_less)
                    text.append(" $readLess")
                    // The read-less label after the added space is the clickable range, and the
                    // typeface and color spans cover the same range.
                    text.setSpan(
                        readMoreSpan, text.length - "$readLess".length, text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    text.setSpan(
                        CustomTypefaceSpan("", typeface),
                        text.length - "$readLess".length, text.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    text.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellowBorder)),
                        text.length - "$readLess".length, text.length, 0
                    )
                } else {
                    val dotReadMore = context.getString(R.string.dots_read_more)
                    text.append(dotReadMore)
                    // The +2 keeps the first two characters of the appended read-more text outside
                    // the clickable, semibold, colored range.
                    text.setSpan(
                        readMoreSpan, text.length - "${dotReadMore}".length + 2, text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    text.setSpan(
                        CustomTypefaceSpan("", typeface),
                        text.length - "${dotReadMore}".length + 2, text.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    text.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellowBorder)),
                        text.length - "${dotReadMore}".length + 2, text.length,
                        0 //Span to make text colored
                    )
                }
                setText(text)
                // The ClickableSpan only receives taps when a LinkMovementMethod is set on the
                // TextView.
                movementMethod = LinkMovementMethod()
            } else {
                setText(value)
            }
        }

        holder.findViewById(R.id.notificationDate)?.apply {
            this as TextView
            // Any locale other than en uses the German numeric date format. A null timeStamp
            // leaves date null, so the view shows no date.
            val isEnglish = viewModel.userRepository.getLocale() == "en"

            val date = item.timeStamp?.let {
                if (isEnglish) {
                    Utility.getDateInEnglishInNumeric(it.toLong())
                } else {
                    Utility.getDateInGermanInNumeric(it.toLong())
                }
            }
            this.text = date
        }

        (holder.findViewById(R.id.llContainer) as LinearLayout).setOnClickListener(
            ActionClickListener(item, this, 0)
        )
    }
}
