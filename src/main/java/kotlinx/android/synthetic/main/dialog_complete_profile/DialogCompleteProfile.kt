package kotlinx.android.synthetic.main.dialog_complete_profile

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_complete_profile.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.ivCross: ImageView get() = view.findSyntheticView(R.id.ivCross)
val Fragment.tvOk: Button get() = view.findSyntheticView(R.id.tvOk)
val Fragment.tvWantToReturn: TextView get() = view.findSyntheticView(R.id.tvWantToReturn)
