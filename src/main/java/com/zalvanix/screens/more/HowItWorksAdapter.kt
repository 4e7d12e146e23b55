/*
 * Shows the how-it-works steps, matched across updates by their title resource. Binding sets the
 * step image, subtitle and title. The step at position 5 formats its subtitle with the user's
 * currency symbol. Steps 2 and 3 then get bold ranges from applyBoldSpans, which reads back the
 * subtitle already set, so the text must be set before the spans are applied.
 */
package com.zalvanix.screens.more

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.session.getCurrency
import com.zalvanix.utils.HowItWorks
import com.zalvanix.utils.adapters.CustomTypefaceSpan
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import androidx.core.content.res.ResourcesCompat

class HowItWorksAdapter (
    val viewModel: MoreViewModel
) : ListAdapter<HowItWorks, RecyclerView.ViewHolder>(DelegatedIdDiffer({ it.title }))
{
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val itemHolder = holder as HowItWorksViewHolder
        val item = getItem(position) as HowItWorks
        itemHolder.rootView.findViewById<ImageView>(R.id.ivPreview)?.setImageResource(item.image)
        // The subtitle string of this step takes two format arguments, and both get the same
        // symbol.
        if (position == 5)
        {
            // Only the value "CHF" keeps "CHF"; any other currency shows "€".
            val selectedCurrencySymbol = if (viewModel.userRepository.getCurrency() == "CHF") "CHF" else "€"
            itemHolder.rootView.findViewById<TextView>(R.id.tvSubTitle)?.text =
                holder.rootView.context.getString(item.subtitle, selectedCurrencySymbol, selectedCurrencySymbol)
        }
        else
        {
            itemHolder.rootView.findViewById<TextView>(R.id.tvSubTitle)?.setText(item.subtitle)
        }

        itemHolder.rootView.findViewById<TextView>(R.id.tvTitle)?.setText(item.title)
        // Bold the highlighted phrase of some steps; its range depends on the language
        when(holder.adapterPosition)
        {
            // Ranges are character offsets into the subtitle, with the end excluded; in English,
            // characters 28 to 35 of step 2 turn bold.
            2 ->
                when(viewModel.locale)
                {
                    "en" -> itemHolder.applyBoldSpans(28, 36, false)
                    else -> itemHolder.applyBoldSpans(0, 9, false)
                }
            3 ->
                when(viewModel.locale)
                {
                    "en" -> itemHolder.applyBoldSpans(44, 65, false)
                    else -> itemHolder.applyBoldSpans(28, 37, true)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_how_it_works, parent, false)
        return HowItWorksViewHolder(view)
    }
    inner class HowItWorksViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
    {
        /**
         * Bolds the characters from start up to end of the subtitle, and for isGerman also the
         * fixed range from 41 to 47, then puts the styled text back into the view.
         */
        fun applyBoldSpans(start: Int, end: Int, isGerman: Boolean)
        {
            try
            {
                // A missing font throws here, and the catch below leaves the text as it was.
                val boldTypeface = ResourcesCompat.getFont(rootView.findViewById<TextView>(R.id.tvSubTitle).context, R.font.rubik_bold)!!
                val originalText = rootView.findViewById<TextView>(R.id.tvSubTitle)?.text
                val spannableString = SpannableStringBuilder(originalText)

                // A subtitle shorter than end gets no span; for example, a 30-character text skips
                // the range 28 to 36.
                if (spannableString.length >= end)
                {
                    spannableString.setSpan(CustomTypefaceSpan("", boldTypeface), start, end, 34)
                }
                if (isGerman && spannableString.length >= 43)
                {
                    spannableString.setSpan(CustomTypefaceSpan("", boldTypeface), 41, 47, 34)
                }

                rootView.findViewById<TextView>(R.id.tvSubTitle)?.text = spannableString
                // getDimension returns pixels, so the pixel unit keeps that size from being scaled
                // a second time.
                rootView.findViewById<TextView>(R.id.tvSubTitle)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.dimen_sp12))
            }
            catch (e: java.lang.Exception)
            {
                // The subtitle stays unstyled if it cannot be formatted
            }
        }
    }
}
