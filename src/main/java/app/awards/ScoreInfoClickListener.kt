/*
 * Click handler for the info icon: passes the score-info dialog id and the fragment's navigator to
 * d_2.d.
 */
package app.awards

import android.view.View
import com.zalvanix.R

class ScoreInfoClickListener(private val fragment: BraleTecFragment2) : Function1<View, Unit> {
    override fun invoke(view: View) {
        androidx.appcompat.widget.d_2.d(R.id.showBraroViaScoreInfoDialog, fragment.viewModel.navigator)
    }
}
