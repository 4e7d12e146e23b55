/*
 * Keeps the nature-score screen state in sync with the user's level and community statistics. An
 * observer copies HNS data from UserRepository into liveValue, and two load methods fetch from the
 * API, write liveValue and push the same fields back to the repository. The level load also fires
 * the level-up event and dialog by comparing the score with the stored MAX_HNS threshold.
 */
package app.brarovia

import errors.handleErrorResponse as handleError
import app.registry.LevelUpRegistry
import session.SessionHelper
import com.zalvanix.screens.hns.HNSData
import com.zalvanix.session.UserRepository
import com.zalvanix.session.readBoolean
import com.zalvanix.session.readInt
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoading
import kotlinx.coroutines.CoroutineDispatcher
import ui.base.LiveDataViewModel

class HappyNewScoreViewModel(
    val levelUpRegistry: LevelUpRegistry,
    val userRepository: UserRepository,
    private val sessionHelper: SessionHelper,
    private val hnsDataSource: BraroViaDataSource,
    val hnsDispatcher: CoroutineDispatcher
) : LiveDataViewModel<HappyNewScoreScreenData>(HappyNewScoreScreenData()) {

    val levelUpEvent: SingleLiveEvent<Boolean> = levelUpRegistry.levelUpEvent


    init {
        // A null HNS value leaves the state untouched; otherwise five fields are copied one at a
        // time.
        observeWeak(userRepository.currentHNSData) {
            it?.let { hnsdata ->
                liveValue = liveValue.copy(levelData = hnsdata.levelData)
                liveValue = liveValue.copy(seeds = hnsdata.seeds)
                liveValue = liveValue.copy(score = hnsdata.score)
                liveValue = liveValue.copy(braroViaScore = hnsdata.braroViaScore)
                liveValue = liveValue.copy(totalUsers = hnsdata.totalUsers)
            }
        }
    }

    fun getUserLevelDetails(showDialog:()->Unit)= launchLoading(hnsDispatcher) {
        hnsDataSource.api.getUserLevelDetail().await().run {
            if (isSuccessful) {
                body()?.let {
                    liveValue = liveValue.copy(levelData = it.levelData).copy(score = it.score).copy(seeds = it.seeds)
                    userRepository.updateHNS(HNSData(levelData = it.levelData, score = it.score, seeds = it.seeds))
                    userRepository.save("currentLevel", it.levelData.level)
                    // Read before being overwritten below, so the score is compared with the
                    // threshold stored by the previous load.
                    val maxHNS = userRepository.readInt("MAX_HNS")
                    // True only when the stored threshold is 999999 and HAVE_SEEN_LAST_LEVEL is
                    // true; in that case the event is suppressed.
                    val lastLevelCheck = maxHNS == 999999 && userRepository.readBoolean("HAVE_SEEN_LAST_LEVEL")
                    // A stored threshold of 0 never fires. Example: with a stored MAX_HNS of 100,
                    // a score of 120 posts true and calls showDialog, while 90 does neither.
                    if ((maxHNS != 0 && it.score >= maxHNS) && !lastLevelCheck) {
                        levelUpRegistry.levelUpEvent.postValue(true)
                        showDialog()
                    }
                    userRepository.save("MAX_HNS", it.levelData.max.toInt())
                    sessionHelper.sessionState.value = true
                }
            } else {
                // Reached only for non-successful responses; a successful response with a null
                // body does nothing.
                handleError(retryPolicy, sessionHelper)
            }
        }
    }

    /** Pages the nature-score pager is asked to show; BraroViaScoreFragment moves pagerInventory. */
    val selectedTab = SingleLiveEvent<Int>()

    fun selectTab(position: Int) = selectedTab.postValue(position)

    /** The dispatcher the level and community loads run on. */
    val loadCompanyStatus: CoroutineDispatcher
        get() = hnsDispatcher

    /** Reloads the user's level details without a level-up dialog. */
    fun getBraroViaScore() = getUserLevelDetails(app.awards.EmptyAction)

    /**
     * Failed responses are ignored here, and the HNS update carries only the two community fields.
     */
    fun getCommunityDetails() = launchLoading(hnsDispatcher) {
        hnsDataSource.api.getCommunityDetails().await().run {
            if (this.isSuccessful) {
                this.body()?.let {
                    liveValue = liveValue.copy(braroViaScore = it.totalSaves).copy(totalUsers = it.totalUsers)
                    userRepository.updateHNS(HNSData(braroViaScore = it.totalSaves, totalUsers = it.totalUsers))
                }
            }
        }
    }

}
