/*
 * Click handler for the award row: passes the showBraleTecScreen id and the fragment's view model
 * navigator to d_2.d.
 */
package app.awards

import android.view.View
import com.zalvanix.R

class AwardsClickListener(private val fragment: BraleTecFragment2) : Function1<View, Unit> {
    override fun invoke(view: View) {
        androidx.appcompat.widget.d_2.d(R.id.showBraleTecScreen, fragment.viewModel.navigator)
    }
}
