package za.co.immedia.alchemy.remote.model.news

/**
 * One newsletter; preChecked marks it as chosen on the screen.
 */
data class NewsLetter(
    var name: String? = null,
    var preChecked: Boolean = false
)
