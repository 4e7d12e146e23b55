/*
 * Inflates the no-internet layout into this LinearLayout as its child and adds no other behaviour.
 */
package com.zalvanix.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalvanix.R

class NoInternetConnectionView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.no_internet_connection_layout, this, true)
    }
}
