/*
 * Callback the fragment passes to getUserLevelDetails on resume. It reads the current screen data
 * and, if level data is present, navigates to a level-up dialog with the level and the award text
 * stripped of newlines.
 */
package app.awards

import app.brarovia.HappyNewScoreScreenData as BraroViaScreenData
import app.brarovia.ShowLevelUpDialog

class SendLevelEventAction(private val fragment: BraleTecFragment2) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val levelData =
            (viewModel.liveValue as BraroViaScreenData).levelData ?: return
        viewModel.navigator.navigate(
            ShowLevelUpDialog(levelData.level, levelData.award.replace("\n", ""))
        )
    }
}
