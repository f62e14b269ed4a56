/*
 * Fills the screen with a WebView and loads into it the widget named by the news_id and widget_id
 * extras, through renderWidget.
 */
package za.co.immedia.alchemy.cosmos.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import za.co.immedia.alchemy.utils.cosmos_utils.renderWidget

/** Plays an article's Oovvuu video: the news server's render-widget page for that widget. */
class OovvuuPlayerActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        // A missing extra becomes an empty string rather than null.
        webView.renderWidget(intent.getStringExtra("news_id").orEmpty(), intent.getStringExtra("widget_id").orEmpty())
    }
}
