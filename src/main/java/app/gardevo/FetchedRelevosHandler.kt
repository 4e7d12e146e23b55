/*
 * Callback that replaces the relevo list in the view model's live state with a fetched list, then
 * raises the loading flag.
 */
package app.gardevo

import com.zalvanix.domain.models.RelevoProduct

class FetchedRelevosHandler(private val viewModel: GardeVoViewModel) : (List<RelevoProduct>) -> Unit {
    override fun invoke(relevos: List<RelevoProduct>) {
        viewModel.setLiveValue(
            viewModel.liveValue.copy(
                relevoItemsList = relevos
            )
        )
        viewModel.sessionHelper.isLoading.value = true
    }
}
