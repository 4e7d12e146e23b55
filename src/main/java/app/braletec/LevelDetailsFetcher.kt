/*
 * Loads the level list from the network for an authenticated user and keeps only levels whose
 * award text is non-empty. It writes the result both to the view model's live state and to the
 * user repository, and is handed to launchLoading as a suspend lambda.
 */
package app.braletec

import com.zalvanix.screens.hns.HNSData
import com.zalvanix.session.isAuthenticated
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The levels load handed to launchLoading. [completion] is the compiled suspend lambda's slot;
 * callers pass null.
 */
class LevelDetailsFetcher(
    val viewModel: BraleTecViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchLevelDetails()

    suspend fun fetchLevelDetails() {
        // Signed-out users skip the request entirely, and the state stays as it was.
        if (viewModel.userRepository.isAuthenticated.not()) {
            return
        }
        val response = viewModel.hnsDataSource.api.getBraroViaLevels().await()
        if (response.isSuccessful) {
            // A failed response or a null body changes nothing. A list left empty by the filter is
            // still stored.
            val levelList = response.body()?.filter { it.award.isNotEmpty() }
            levelList?.let {
                viewModel.liveValue = viewModel.liveValue.copy(levelDataList = it)
                viewModel.userRepository.updateHNS(HNSData(levelDataList = it))
            }
        }
    }
}
