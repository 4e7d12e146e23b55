package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zalvanix.R
import com.zalvanix.utils.OnTagClickListener
import com.zalvanix.utils.SelectableTitle

/** Lists the given titles; a tap reports the tapped position to the listener and closes the dialog. */
class SelectSubjectDialog : DialogFragment() {

    private var listener: OnTagClickListener? = null
    private var tags: List<SelectableTitle> = emptyList()

    fun setTags(listener: OnTagClickListener, tags: List<SelectableTitle>) {
        this.listener = listener
        this.tags = tags
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (e.g. on rotation), it holds neither the titles nor the listener,
        // so it closes; the subject field opens it again.
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_select_a_subject)
            .setSingleChoiceItems(tags.map { getString(it.titleRes) }.toTypedArray(), tags.indexOfFirst { it.isSelected }) { dialog, position ->
                listener?.onTagClicked(position)
                dialog.dismiss()
            }
            .create()
}
