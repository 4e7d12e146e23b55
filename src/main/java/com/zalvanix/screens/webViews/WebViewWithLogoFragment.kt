/*
 * Shows a web page from a navigation-argument URL beneath a header whose left icon is swapped for
 * a black back arrow. onViewCreated hides ivLeft, then shows and tints ivBack, and sizes the
 * status bar spacer. It then shows the progress bar, configures and loads the wvGoogle WebView,
 * and attaches a WebViewWithLogoClient built on this fragment. No title is set from the arguments.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvanix.R
import androidx.core.content.ContextCompat as ColorResolver
import ui.base.BaseFragment
import webview.WebViewWithLogoClient

class WebViewWithLogoFragment : BaseFragment() {

    companion object {}


    /**
     * Pops only the top back stack entry.
     */
    override fun popToStart() {
        findNavController().popBackStack()
    }
    private val args by navArgs<WebViewWithLogoFragmentArgs>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both icons are looked up in this header, so the left one is hidden and the back one is
        // made visible here rather than left to the layout's defaults.
        requireView().findViewById<ImageView>(R.id.ivLeft)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivBack)?.visibility = View.VISIBLE
        // ColorResolver is ContextCompat; it resolves colorBlack for the current context, and the
        // result tints the back arrow.
        requireView().findViewById<ImageView>(R.id.ivBack)
            ?.setColorFilter(ColorResolver.getColor(requireContext(), R.color.colorBlack))
        requireView().findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            popToStart()
        }
        val params2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params2.height = getStatusBarHeight()
        requireView().findViewById<View>(R.id.viewStatusBar)?.layoutParams = params2
        val url = args.url
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // Same WebView setup as WebViewFragment: JavaScript on, and a wide viewport with overview
        // mode to fit the page to the screen width.
        requireView().findViewById<WebView>(R.id.wvGoogle)?.settings?.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.wvGoogle)?.settings?.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.wvGoogle)?.settings?.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.wvGoogle)?.loadUrl(url)
        requireView().findViewById<WebView>(R.id.wvGoogle)?.webViewClient = WebViewWithLogoClient(this)
    }


    /**
     * Declared after onViewCreated, but the framework calls it first, and the view it inflates is
     * what requireView returns above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_view_with_logo, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
