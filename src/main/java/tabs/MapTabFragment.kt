/*
 * Tab fragment inflating container_map_tab; onDestroyView only calls the superclass.
 */
package tabs

import androidx.fragment.app.Fragment
import com.zalvanix.R

internal class MapTabFragment : Fragment(R.layout.container_map_tab) {
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
