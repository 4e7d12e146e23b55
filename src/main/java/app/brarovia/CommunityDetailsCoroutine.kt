package app.brarovia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The community figures load handed to launchLoading: runs the view model's getCommunityDetails()
 * and waits for it. [completion] is the compiled suspend lambda's slot; callers pass null.
 */
class CommunityDetailsCoroutine(
    private val viewModel: HappyNewScoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getCommunityDetails().join()
    }
}
