/*
 * Hosts a web page in a WebView, with a loading indicator shown over it. The URL comes from the
 * argument bundle written by the companion factory. onCreate reads it, and setupWebView loads it
 * when run from onViewCreated. The indicator is shown before loading and hidden by the chrome
 * client once progress reaches 100, while the web client marks the page as loaded and keeps link
 * navigation inside the same view. The back key steps through the view's history before falling
 * through to the host.
 */
package za.co.immedia.commonresourcekit.playback

import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import za.co.immedia.commonresourcekit.databinding.FragmentYoutubeLiveChatBinding

class YoutubeLiveChatFragment : Fragment() {

    /**
     * Null when the fragment has no arguments and empty when the bundle lacks the URL key; in
     * either case setupWebView loads nothing and leaves the indicator visible.
     */
    private var mUrl: String? = null
    private var pageLoaded: Boolean = false
    private lateinit var binding: FragmentYoutubeLiveChatBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYoutubeLiveChatBinding.inflate(inflater, container, false)
        pageLoaded = false
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mUrl = it.getString(ARG_URL) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() {
        // pageLoaded is reset for each new view and set in onPageFinished, so setup runs on each
        // view creation.
        if (pageLoaded)
            return

        startLoading()
        val wSettings = binding.webview.settings
        wSettings.javaScriptEnabled = true
        // Only a key-down back press with history is consumed. Every other key returns false so
        // the host still handles it, for example leaving the screen when the view has no history
        // left.
        binding.webview.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                val webView = v as WebView
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
        // Adds 70 percentage points to the current text zoom, so the usual default of 100 becomes
        // 170.
        binding.webview.settings.textZoom += 7 * 10
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageLoaded = true
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            // A non-empty URL is loaded in this same view and reported as handled; an empty URL
            // returns false and is left to the WebView's own handling.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.isNotEmpty()) {
                    view.loadUrl(
                        url
                    )
                    return true
                }
                return false
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress reaches 100 when the page is done, which pairs with the earlier
                // startLoading call to hide the indicator.
                if (newProgress == 100) {
                    stopLoading()
                }
            }
        }

        if (!mUrl.isNullOrEmpty()) {
            binding.webview.loadUrl(mUrl!!)
        }
    }

    fun startLoading() {
        binding.loadingIndicator.visibility = View.VISIBLE
    }

    fun stopLoading() {
        binding.loadingIndicator.visibility = View.GONE
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_SHOULD_LOGIN = "should_login"

        @JvmStatic
        fun newInstance(
            shouldLogin: Boolean,
            url: String
        ): YoutubeLiveChatFragment {
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putBoolean(ARG_SHOULD_LOGIN, shouldLogin)

            val fragment = YoutubeLiveChatFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
