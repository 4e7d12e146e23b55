/*
 * Shows the WebViewFragment's progressBar when a page starts loading and sets it to GONE when
 * loading finishes. Both lookups go through fragment.view and a safe findViewById. When the
 * fragment has no view, or the layout has no progressBar, the callback changes nothing.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalvanix.R
import com.zalvanix.screens.webViews.WebViewFragment

internal class WebViewFragmentClient(private val fragment: WebViewFragment) : WebViewClient() {
    
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.isVisible = true
    }
    
    override fun onPageFinished(view: WebView, url: String) {
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.isGone = true
    }
}
