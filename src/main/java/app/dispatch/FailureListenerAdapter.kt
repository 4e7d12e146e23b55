package app.dispatch

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed scan of [owner] (the frame). */
class FailureListenerAdapter(private val owner: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(error: Exception) {
        Log.e("BarcodeAnalyzer", "Barcode scan failed for $owner", error)
    }
}
