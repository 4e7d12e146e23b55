package kotlinx.android.synthetic.main.dialog_my_qr_code

import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_my_qr_code.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.closeButton: ImageButton get() = view.findSyntheticView(R.id.closeButton)
val Fragment.qrCodeImage: ImageView get() = view.findSyntheticView(R.id.qrCodeImage)
