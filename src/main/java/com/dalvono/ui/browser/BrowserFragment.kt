/*
 * Shows the page named by the url argument in a WebView that is created in code and placed in the
 * binding's container. Its WebViewClient decides for each link whether it loads in place or goes
 * to the presenter. Its WebChromeClient drives the progress bar. The presenter comes from the
 * fragment scope through Moxy and receives external links and the final Back. openExternalBrowser
 * is the view callback that opens a link with tryOpenLink.
 */
package com.dalvono.ui.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvono.databinding.FragmentBrowserBinding
import com.dalvono.presentation.browser.BrowserPresenter
import com.dalvono.presentation.browser.BrowserView
import com.dalvono.ui.connect.setUpStep
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.BundleExtractorDelegate
import com.dalvono.util.tryOpenLink
import com.dalvono.util.visible
import moxy.ktx.moxyPresenter

/**
 * The bar's range matches the 0 to 100 scale that WebChromeClient reports progress on.
 */
private const val MIN_PROGRESS = 0

private const val MAX_PROGRESS = 100

/**
 * A web page inside the app; links other than http(s) open outside it, Back goes back in the page
 * history first.
 */
class BrowserFragment : BaseFragment(), BrowserView {

    val presenter by moxyPresenter { scope.getInstance(BrowserPresenter::class.java) }

    lateinit var binding: FragmentBrowserBinding
    lateinit var webView: WebView

    /**
     * Read from the fragment arguments under the key "url". When the key is absent, the default
     * given here is used.
     */
    val url: String by BundleExtractorDelegate(FragmentStringArgument("url", ""))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        binding.toolbar.setUpStep(::onBackPressed)
        binding.progressBar.max = MAX_PROGRESS
        binding.progressBar.progress = MIN_PROGRESS
        // The WebView is built with the fragment's context and sized to fill the whole container.
        webView = WebView(requireContext())
        binding.webContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val link = request.url.toString()
                // Returning false lets the WebView load http and https links itself. Any other
                // scheme goes to the presenter, and returning true stops it loading in place.
                if (request.url.scheme == "http" || request.url.scheme == "https") return false
                presenter.onOpenExternalBrowser(link)
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar stays visible while loading and hides once progress reaches 100.
                binding.progressBar.visible(newProgress < MAX_PROGRESS)
            }
        }
        webView.loadUrl(url)
        return binding.root
    }

    override fun openExternalBrowser(url: String) {
        tryOpenLink(url)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else presenter.onBackPressed()
    }
}
