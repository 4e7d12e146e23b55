/*
 * Tab fragment inflating container_relevos_tab; onDestroyView only calls the superclass.
 */
package tabs

import androidx.fragment.app.Fragment
import com.zalvanix.R

internal class RelevosTabFragment : Fragment(R.layout.container_relevos_tab) {
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
