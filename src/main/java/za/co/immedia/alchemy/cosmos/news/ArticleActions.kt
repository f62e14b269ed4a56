/*
 * Each function returns a closure over the detail activity for the caller to run later. The
 * bookmark pair write or remove the article by newsKey, set isBookmarked, and push the new state
 * to updateViewModel.updateBoolean so observers refresh. When newsItem is null, an item holding
 * only the key is saved.
 */
package za.co.immedia.alchemy.cosmos.news

import za.co.immedia.alchemy.cosmos.ui.bottomsheet.ArticleAppearanceBottomSheet
import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse.NewsGetAllResponseItem
import za.co.immedia.alchemy.utils.cosmos_utils.removeArticleFromBookmark
import za.co.immedia.alchemy.utils.cosmos_utils.saveArticleToDB

/** The article options: bookmark the open article, drop its bookmark, or change its appearance. */
fun addToBookmarkAction(activity: CosmosNewsDetailActivity): () -> Unit = {
    saveArticleToDB(activity.newsKey, activity.newsItem ?: NewsGetAllResponseItem(key = activity.newsKey))
    activity.isBookmarked = true
    activity.updateViewModel.updateBoolean.value = true
}

fun removeFromBookmarkAction(activity: CosmosNewsDetailActivity): () -> Unit = {
    removeArticleFromBookmark(activity.newsKey)
    activity.isBookmarked = false
    activity.updateViewModel.updateBoolean.value = false
}

/**
 * Opens the appearance sheet with the activity as its listener; the sheet can be dismissed.
 */
fun articleAppearanceAction(activity: CosmosNewsDetailActivity): () -> Unit = {
    ArticleAppearanceBottomSheet.newBuilder(activity)
        .setArticleAppearanceActionListener(activity)
        .setCancelable(true)
        .show()
}
