package za.co.immedia.alchemy.ui.epub

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * The e-book reader: shows the book whose address is the intent's data in a web view; with no
 * address it shows an empty page.
 */
class EpubReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this)
        setContentView(page)
        intent.dataString?.let { page.loadUrl(it) }
    }
}
