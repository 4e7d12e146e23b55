/*
 * Shows the WebViewWithLogoFragment's progressBar while a page loads and sets it to GONE once
 * loading finishes. The bar is looked up anew on each callback through fragment.view, so a
 * fragment without a view, or a layout without progressBar, leaves nothing to update.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalvanix.R
import com.zalvanix.screens.webViews.WebViewWithLogoFragment

internal class WebViewWithLogoClient(private val fragment: WebViewWithLogoFragment) : WebViewClient() {
    
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.isVisible = true
    }
    
    override fun onPageFinished(view: WebView, url: String) {
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.isGone = true
    }
}
