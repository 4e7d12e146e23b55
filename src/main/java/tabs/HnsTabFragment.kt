/*
 * Tab fragment inflating container_hns_tab; onDestroyView only calls the superclass.
 */
package tabs

import androidx.fragment.app.Fragment
import com.zalvanix.R

internal class HnsTabFragment : Fragment(R.layout.container_hns_tab) {
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
