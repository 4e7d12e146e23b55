/*
 * Logs each changed meta category list and stores it as obreRel, clearing any selected meta
 * category in the same state update.
 */
package com.zalvanix.screens.listview

import app.category.RelevoMetaCategory as MetaCategory

class ObreRelHandler(private val viewModel: ListViewViewModel) : (List<MetaCategory>) -> Unit {
    override fun invoke(displayObreRel: List<MetaCategory>) {
        viewModel.logger.debug("Found changed meta categories = $displayObreRel")
        viewModel.updateState(viewModel.currentState.copy(selectedMetaCategory = null, obreRel = displayObreRel))
    }
}
