package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.remote.model.news.NewsSectionResponse

/** Told which news section or subsection the reader picked in the categories sheet. */
interface NewsCategoryActionListener {
    fun onCategorySelected(parentItem: NewsSectionResponse.NewsSectionResponseSubList.NewsSectionResponseSubListItem)

    fun onSubCategorySelected(section: NewsSectionResponse.NewsSectionResponseSubList.NewsSectionResponseSubListItem.Section)
}
