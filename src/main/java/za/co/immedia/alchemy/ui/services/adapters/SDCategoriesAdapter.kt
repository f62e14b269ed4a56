/*
 * Binds each category in the list last given to setCategories to a CategoryViewHolder tile, and
 * passes itself to each holder as its click listener. A tile reports only its position.
 * onClickCategory looks that position up in the current list, sends the category's name to
 * analytics, then gives the category to the listener.
 */
package za.co.immedia.alchemy.ui.services.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.ItemServiceDirCategoryBinding
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesAdapterListener
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory
import za.co.immedia.alchemy.ui.services.viewholders.CategoryViewHolder
import za.co.immedia.alchemy.utils.ImageLoader
import za.co.immedia.helperkit.helper.AnalyticsTracker

/**
 * The service directory's categories, one tile each. A tap reports the category to the listener
 * and to analytics.
 */
class SDCategoriesAdapter(
    private val analyticsTracker: AnalyticsTracker,
    private val imageLoader: ImageLoader,
    private val sdCategoriesAdapterListener: SDCategoriesAdapterListener
) : RecyclerView.Adapter<CategoryViewHolder>(), CategoryViewHolder.ButtonClickListener {

    /**
     * Empty until setCategories, so the list shows no tiles.
     */
    private var categories: List<ServiceDirectoryCategory> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemServiceDirCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding, imageLoader, this)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // The holder keeps its position so it can report it when its tile is tapped.
        holder.setPosition(position)
        holder.setCategoryTitle(category.name)
        holder.setCategoryBG(category.backgroundImageUrl)
        holder.setCategoryIcon(category.iconUrl)
    }

    override fun getItemCount() = categories.size

    /**
     * Replaces the whole list and rebinds every tile.
     */
    fun setCategories(categories: List<ServiceDirectoryCategory>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onClickCategory(position: Int) {
        // The position indexes the current list; a category without a name is tracked as an empty
        // name.
        val category = categories[position]
        analyticsTracker.sendEventBusinessCategory(category.name ?: "")
        sdCategoriesAdapterListener.onClickCategory(category)
    }
}
