package za.co.immedia.alchemy.ui.listeners

/** Told when the reader changes the article text size or line spacing. */
interface ArticleAppearanceActionListener {
    fun onArticleAppearanceUpdated()
}
