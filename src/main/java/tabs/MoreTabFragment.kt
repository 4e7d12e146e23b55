/*
 * Tab fragment inflating container_more_tab; onDestroyView only calls the superclass.
 */
package tabs

import androidx.fragment.app.Fragment
import com.zalvanix.R

internal class MoreTabFragment : Fragment(R.layout.container_more_tab) {
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
