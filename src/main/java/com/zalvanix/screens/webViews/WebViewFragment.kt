/*
 * Shows a web page inside the app, with its title and URL taken from navigation arguments.
 * onViewCreated sizes the status bar spacer and wires the back icon to popToStart. It then sets
 * the title, shows the progress bar, configures and loads the wvGoogle WebView, and hands it a
 * WebViewFragmentClient built on this fragment.
 */
package com.zalvanix.screens.webViews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvanix.R
import ui.base.BaseFragment
import webview.WebViewFragmentClient

class WebViewFragment : BaseFragment() {

    companion object {}

    /**
     * Pops only the top back stack entry, returning to the screen that opened this one.
     */
    override fun popToStart() {
        findNavController().popBackStack()
    }
    /**
     * Read lazily from the fragment's arguments; the first access throws IllegalStateException if
     * the fragment has none.
     */
    val args by navArgs<WebViewFragmentArgs>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // The spacer takes its height from getStatusBarHeight, so the content below starts under
        // that height.
        params2.height = getStatusBarHeight()
        requireView().findViewById<View>(R.id.viewStatusBar)?.layoutParams = params2
        requireView().findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            popToStart()
        }
        requireView().findViewById<TextView>(R.id.tvTitle)?.text = args.title
        val url = args.url
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // JavaScript is on, and wide viewport together with overview mode makes the page zoom out
        // to fit the screen width.
        requireView().findViewById<WebView>(R.id.wvGoogle)?.settings?.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.wvGoogle)?.settings?.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.wvGoogle)?.settings?.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.wvGoogle)?.loadUrl(url)
        // The client is attached after loadUrl has been called, and it receives this fragment
        // itself.
        requireView().findViewById<WebView>(R.id.wvGoogle)?.webViewClient = WebViewFragmentClient(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
