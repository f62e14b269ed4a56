/*
 * Shows a web page or an HTML string inside a full-screen bottom sheet dialog. The Builder fills
 * one Params, and show() passes it through newInstance to a new sheet that is shown under TAG. The
 * sheet's dialog steps back through web history before closing. onViewCreated wires the header
 * buttons, then setupWebView clears stored web data and loads either the URL or the content. The
 * web clients keep the progress bar, refresh button, navigation bar and title in step with
 * loading, and both dismiss and cancel notify the dismiss listener.
 */
package za.co.immedia.alchemy.ui.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.BottomsheetWebViewBinding
import za.co.immedia.alchemy.exceptions.NoContentException
import za.co.immedia.alchemy.ui.listeners.OnDialogBackPressListener
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener

/**
 * Sheets are created through Builder and newInstance. The constructor is public so that the system
 * can rebuild the sheet; a rebuilt sheet has no params and closes.
 */
class WebViewBottomSheet : FullScreenBottomSheetFragmentDialog() {

    /**
     * Set in onCreateView; the dialog's back handler and the web clients read it, so they need the
     * view to exist first.
     */
    private lateinit var binding: BottomsheetWebViewBinding
    /**
     * Set by newInstance and never written to the fragment arguments (its listeners can't go
     * there), so a rebuilt sheet has only these defaults.
     */
    private var params: Params? = Params()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (a turn, a restored process), the sheet has lost its page and
        // listeners, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = object : BottomSheetDialog(
            requireContext(),
            R.style.Theme_Fabrik_BottomSheetDialog_Flat
        ) {
            override fun onBackPressed() {
                // Navigate back inside the web view before closing the sheet
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return
                }
                // When the sheet is not cancelable and there is no web history, back does nothing:
                // neither the listener nor the default close runs.
                if (!this@WebViewBottomSheet.isCancelable) return
                // When no listener is set, the safe call yields null, so the default back handling
                // runs; a set listener takes its place.
                params!!.onBackPressListener?.onBackPressed(
                    this@WebViewBottomSheet
                ) ?: super.onBackPressed()
            }
        }

        // Height is set up on show, after the dialog's views exist, because setupHeight looks up
        // the sheet container by id.
        dialog.setOnShowListener { dialogInterface ->
            setupHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    override fun setupHeight(bottomSheetDialog: BottomSheetDialog) {
        super.setupHeight(bottomSheetDialog)
        // The !! relies on the Material dialog's container being present, which holds once the
        // dialog is shown.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )!!
        val behavior = BottomSheetBehavior.from(
            bottomSheet
        )
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A non-draggable sheet is pushed back to expanded on every state change. For
                // example, a drag starts, the state becomes dragging, and the callback sets it
                // straight back to expanded.
                if (!params!!.draggable) behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the starting title; onPageFinished may replace it with the page title unless
        // persistTitle is set.
        binding.titleTextView.text = params!!.title

        // The close button takes the same path as the back key, so it first steps back through web
        // history and respects isCancelable and the back listener.
        binding.closeButton.setOnClickListener { dialog?.onBackPressed() }

        binding.refreshButton.setOnClickListener {
            // Reloads by running script in the current page instead of calling WebView.reload.
            binding.webView.loadUrl("javascript:window.location.reload( true )")
        }

        binding.goBackImageView.setOnClickListener {
            binding.webView.goBack()
        }

        binding.goForwardImageView.setOnClickListener {
            binding.webView.goForward()
        }

        // Runs after the buttons are wired and throws NoContentException when there is neither a
        // URL nor content.
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.run {
            settings.run {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                builtInZoomControls = false
                displayZoomControls = false
                setSupportZoom(true)
                // The safeBrowsingEnabled setting exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = true
                }
            }

            // Start every session without cached data, cookies or stored web data
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()

            // CookieManager and WebStorage are process-wide, so this clears cookies and web
            // storage for every WebView in the app. flush writes the cleared cookie state to
            // storage.
            CookieManager.getInstance().run {
                removeAllCookies(null)
                flush()
            }

            WebStorage.getInstance().deleteAllData()

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The progress runs from 0 to 100.
                    binding.loadingProgressBar.progress = newProgress
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // History may have changed with the new page, so the back and forward arrows
                    // are refreshed.
                    updateNavigationBar()
                    // Refresh stays hidden while loading and comes back in onPageFinished.
                    binding.refreshButton.visibility = View.INVISIBLE
                    binding.loadingProgressBar.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    updateNavigationBar()
                    // A null or empty page title keeps the current title, and persistTitle keeps
                    // the builder's title for every page.
                    if (!params!!.persistTitle && !TextUtils.isEmpty(view?.title)) {
                        binding.titleTextView.text = view?.title
                    }
                    binding.loadingProgressBar.hide()
                    binding.refreshButton.visibility = View.VISIBLE
                    // Called after every finished page, including later in-page navigations, with
                    // that page's URL.
                    params!!.onLoadUrlListener?.onLoad(
                        this@WebViewBottomSheet,
                        url
                    )
                }

                // Links with the "fb" scheme are not loaded in the web view
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning true stops the WebView from loading the link; every other scheme
                    // returns false and loads normally.
                    return request.url.scheme != null && request.url.scheme == "fb"
                }
            }

            when {
                // A URL wins when both are set; TextUtils.isEmpty treats null and "" alike.
                !TextUtils.isEmpty(params!!.url) -> {
                    loadUrl(params!!.url!!)
                }
                !TextUtils.isEmpty(params!!.content) -> {
                    // With no base URL, relative links in the content have nothing to resolve
                    // against.
                    loadDataWithBaseURL(null, params!!.content!!, "text/html", "utf-8", null)
                }
                else -> {
                    throw NoContentException("No web url or content to load")
                }
            }
        }
    }

    private fun updateNavigationBar() {
        // The bar disappears when there is no history either way; otherwise each arrow shows only
        // for a possible direction. After following one link, back is shown and forward is gone.
        if (!binding.webView.canGoBack() && !binding.webView.canGoForward()) {
            binding.navigationBar.visibility = View.GONE
            return
        }
        binding.navigationBar.visibility = View.VISIBLE
        binding.goBackImageView.isEnabled = binding.webView.canGoBack()
        binding.goForwardImageView.isEnabled = binding.webView.canGoForward()
        binding.goBackImageView.visibility =
            if (binding.webView.canGoBack()) View.VISIBLE else View.GONE
        binding.goForwardImageView.visibility =
            if (binding.webView.canGoForward()) View.VISIBLE else View.GONE
    }

    /**
     * The listener runs after the sheet closes, including the dismiss from onCreate on a rebuilt
     * sheet, whose default params hold no listener.
     */
    override fun dismiss() {
        super.dismiss()
        params!!.onDismissListener?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling closes the sheet without going through dismiss(), so the listener runs here.
        params!!.onDismissListener?.onDismiss()
    }

    interface OnLoadUrlListener {
        fun onLoad(webViewBottomSheet: WebViewBottomSheet, url: String?)
    }

    /**
     * Defaults: draggable is true, persistTitle is false, and every other field is null.
     */
    private class Params {
        var title: String? = null
        var persistTitle = false
        var url: String? = null
        var content: String? = null
        var onBackPressListener: OnDialogBackPressListener<WebViewBottomSheet>? = null
        var onDismissListener: OnDismissDialogListener? = null
        var onLoadUrlListener: OnLoadUrlListener? = null
        var draggable = true
    }

    /**
     * Setters return the Builder so calls chain. show() hands this same Params object to the new
     * sheet, not a copy.
     */
    class Builder(private val activity: AppCompatActivity) {

        private val params = Params()

        fun setOnBackPressListener(listener: OnDialogBackPressListener<WebViewBottomSheet>?): Builder {
            params.onBackPressListener = listener
            return this
        }

        fun setOnDismissListener(listener: OnDismissDialogListener?): Builder {
            params.onDismissListener = listener
            return this
        }

        fun setOnLoadUrlListener(listener: OnLoadUrlListener?): Builder {
            params.onLoadUrlListener = listener
            return this
        }

        fun setTitle(title: String?): Builder {
            params.title = title
            return this
        }

        fun setPersistTitle(persist: Boolean): Builder {
            params.persistTitle = persist
            return this
        }

        fun setUrl(url: String?): Builder {
            params.url = url
            return this
        }

        fun setContent(content: String?): Builder {
            params.content = content
            return this
        }

        fun setDraggable(draggable: Boolean): Builder {
            params.draggable = draggable
            return this
        }

        /**
         * The sheet is added through the activity's supportFragmentManager under TAG.
         */
        fun show() {
            newInstance(
                params
            )
                .show(activity.supportFragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "WebViewBottomSheet"

        @JvmStatic
        fun newBuilder(activity: AppCompatActivity): Builder {
            return Builder(activity)
        }

        /**
         * Private, so Params reach a sheet only through the Builder.
         */
        private fun newInstance(
            params: Params
        ): WebViewBottomSheet {
            val webViewBottomSheet = WebViewBottomSheet()
            webViewBottomSheet.params = params
            return webViewBottomSheet
        }
    }
}
