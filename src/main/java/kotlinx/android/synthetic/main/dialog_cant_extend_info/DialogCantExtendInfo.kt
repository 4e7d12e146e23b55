package kotlinx.android.synthetic.main.dialog_cant_extend_info

import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_cant_extend_info.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.closeButton: ImageButton get() = view.findSyntheticView(R.id.closeButton)
