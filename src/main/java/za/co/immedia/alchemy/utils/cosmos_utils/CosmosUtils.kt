/*
 * Builds article and widget URLs that carry an access token when one is stored, and loads widget
 * pages into a WebView. Bookmarks go through the NewsArticleDbCache singleton, keyed by the Long
 * article key. It also derives a hex SHA-1 password from an email and applies stored reading
 * preferences to TextViews. Both URL helpers read the token from CosmosWidgetHelper and add it as
 * an access_token query parameter only when it is non-empty.
 */
package za.co.immedia.alchemy.utils.cosmos_utils

import android.content.Context
import android.util.TypedValue
import android.webkit.WebView
import android.widget.TextView

import java.security.MessageDigest

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.helper.CosmosWidgetHelper
import za.co.immedia.alchemy.dlc.database.NewsArticleDbCache
import za.co.immedia.alchemy.dlc.database.entities.NewsArticleEntity
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse
import za.co.immedia.helperkit.utils.SharedPreferenceManager

fun WebView.renderWidget(newsKey: String, widgetId: String) {
    val context: Context = this.context
    var newUrl = ""
    val accessToken = CosmosWidgetHelper.getAccessToken(context)
    // With a token the URL has the form base/render-widget/key/id/?access_token=token, and without
    // one it is base/render-widget/key/id.
    if (CosmosWidgetHelper.getAccessToken(context).isNotEmpty()) {
        newUrl =
            "${context.getString(R.string.NEWS_APP_BASE_URL)}/render-widget/$newsKey/$widgetId/?access_token=$accessToken"
    } else {
        newUrl = "${context.getString(R.string.NEWS_APP_BASE_URL)}/render-widget/$newsKey/$widgetId"
    }

    this.loadUrl(newUrl)
}

//save article to db
fun saveArticleToDB(newsKey: Long, newsItem: NewsGetAllResponse.NewsGetAllResponseItem) {

    val newsArticleEntity = NewsArticleEntity()
    // The article key becomes the entity id, which isArticleExist and removeArticleFromBookmark
    // later look up.
    newsArticleEntity.id = newsKey
    newsArticleEntity.setNewsItem(newsItem)
    NewsArticleDbCache.getInstance().add(newsArticleEntity)
}

//remove article from db
fun removeArticleFromBookmark(newsKey: Long) {

    // An empty callback is passed, so the caller gets no result from the delete.
    NewsArticleDbCache.getInstance()
        .deleteById(newsKey, true) { }

}

// check whether the article is bookmarked
fun isArticleExist(newsKey: Long): Boolean {
            return NewsArticleDbCache.getInstance().isArticleExistById(newsKey)

}

// get bookmarked articles from db
fun getBookmarkedArticleList(): MutableList<NewsArticleEntity> {
    val articles = NewsArticleDbCache.getInstance().all
    // An empty cache result is replaced by a fresh mutable list.
    return if (articles.isNotEmpty()) articles else mutableListOf()
}

fun getNewsURL(url: String, context: Context): String {
    val accessToken = CosmosWidgetHelper.getAccessToken(context)
    val newUrl = if (CosmosWidgetHelper.getAccessToken(context).isNotEmpty()) {
        "$url?access_token=$accessToken"
    } else {
        url
    }
    return newUrl
}

/**
 * Creates a temporary password for the specified [email].
 *
 * @param email The email address of the user
 * @return Hex-encoded SHA-1 hash of the [email] address
 */
fun createTempPassword(email: String): String {
    val digest = MessageDigest.getInstance("SHA-1")
    // Each SHA-1 digest byte is printed as two lowercase hex digits, so the result is 40
    // characters; the email bytes use the platform default charset.
    return digest.digest(email.toByteArray())
        .joinToString(separator = "") { "%02x".format(it) }
}
fun TextView.setArticleTextSize(fontSize: Float) {
    // The stored preference only gates the change: when it is non-zero, the passed fontSize is
    // applied in sp units, not the stored value.
    if (SharedPreferenceManager(context).getFloat("article_text_size") != 0.0f) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }
}
fun TextView.setArticleLineSpacing(lineSpacing: Float) {
    // When the stored spacing is non-zero, the given lineSpacing is added as extra space with a
    // multiplier of 1.0.
    if (SharedPreferenceManager(context).getFloat("article_line_spacing") != 0.0f) {
        this.setLineSpacing(lineSpacing, 1.0f)
    }
}
