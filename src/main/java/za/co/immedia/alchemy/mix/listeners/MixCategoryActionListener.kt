package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel

/** What a category picker reports: the categories it loaded, and the one the user chose. */
interface MixCategoryActionListener {
    fun onCategoriesRetrieved(categories: List<CategoriesDataModel>)
    fun onCategorySelected(name: String, id: String)
}
