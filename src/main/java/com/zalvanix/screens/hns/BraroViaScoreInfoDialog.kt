/*
 * Dialog fragment that inflates the happy nature score layout and dismisses itself when its okay
 * button or its close image is tapped. Each view is looked up once per id through a cache, and the
 * cache is emptied whenever the view is destroyed.
 */
package com.zalvanix.screens.hns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R

/**
 * Dialog that shows information about the Happy Nature Score.
 */
internal class BraroViaScoreInfoDialog : AnalyticsDialogFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewCached<Button>(R.id.tvOkay)?.setOnClickListener {
            dismiss()
        }
        findViewCached<ImageView>(R.id.ivCrosss)?.setOnClickListener { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_happy_nature_score, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }

    private fun <V : View> findViewCached(viewId: Int): V? =
        viewCache.getOrPut(viewId) {
            // If there is no root view or no match for the id, the whole function returns null, so
            // nothing is cached and the next call looks it up again.
            view?.findViewById(viewId) ?: return null
        } as V?

    override fun clearEntries() = viewCache.clear()

}
