package kotlinx.android.synthetic.main.dialog_hygiene

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_hygiene.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.hygieneDescription: TextView get() = view.findSyntheticView(R.id.hygieneDescription)
val Fragment.tvOk: Button get() = view.findSyntheticView(R.id.tvOk)
