/*
 * Builds one PowerMenu row per language: name, flag, and a check mark with semibold font for the
 * current language. The constructor's language code chooses which row counts as current. It reuses
 * recycled row views and binds every row on each call.
 */
package com.zalvanix.screens.profile

import com.skydoves.powermenu.MenuBaseAdapter as BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zalvanix.R

class LanguageAdapter(
    val language : String
) : BaseListAdapter<String>() {

    /**
     * Indexed by row position, so the menu items must come in this order: position 0 Dutch,
     * position 1 English. Any position above 1 would throw an index error.
     */
    var flagResIds = intArrayOf(
        R.mipmap.dutch,
        R.mipmap.english
    )

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val context: Context = viewGroup.context
        var view = convertView
        // "EN" marks row 1 as current; any other code, such as "NL", marks row 0.
        val defaultIndex = if (this.language == "EN") 1 else 0
        // Inflate only when the list has no recycled row to reuse.
        if (view == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            view = layoutInflater.inflate(
                R.layout.lang_menu_layout, viewGroup,
                false
            )
        }
        val tvLang = view?.findViewById<TextView>(R.id.tvLang)
        val ivLang = view?.findViewById<ImageView>(R.id.ivLang)
        val ivCheck = view?.findViewById<ImageView>(R.id.ivCheck)
        tvLang?.text = getItem(position) as CharSequence


        ivLang?.setImageResource(flagResIds[position])
        // Only the selected language shows the check icon and the semibold font.

        if (position == defaultIndex) {
            ivCheck?.visibility = View.VISIBLE
            val ty = ResourcesCompat.getFont(
                viewGroup.context, R.font.source_sans_pro_semibold
            )

            tvLang?.typeface = ty
        } else {
            // INVISIBLE rather than GONE keeps the check's space, so the text stays aligned across
            // rows.
            ivCheck?.visibility = View.INVISIBLE
            val ty = ResourcesCompat.getFont(
                viewGroup.context,
                R.font.source_sans_pro_regular
            )

            tvLang?.typeface = ty
        }
        // The base adapter gets the row only after it is fully bound.
        super.getView(position, view, viewGroup)
        // Not null here, because a null convertView was replaced by an inflated layout.
        return view!!
    }
}
