/*
 * Binds one category tile: ImageLoader fills the background and icon from URLs, a setter fills the
 * title, and one click on the root reports the stored position through ButtonClickListener, so
 * setPosition must be called on every bind.
 */
package za.co.immedia.alchemy.ui.services.viewholders

import android.content.Context
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ItemServiceDirCategoryBinding
import za.co.immedia.alchemy.utils.ImageLoader
import za.co.immedia.alchemy.viewholder.BaseRecyclerViewHolder

class CategoryViewHolder(private val binding: ItemServiceDirCategoryBinding, private val imageLoader: ImageLoader,
                         buttonClickListener: ButtonClickListener) : BaseRecyclerViewHolder(binding.root) {

    private var pos: Int = 0
    private val context: Context = binding.root.context

    interface ButtonClickListener {
        fun onClickCategory(position: Int)
    }

    /**
     * The background passes bg_placeholder to the loader.
     */
    fun setCategoryBG(url: String?) {
        imageLoader.loadImage(context, url, R.drawable.bg_placeholder, binding.ivServiceDirCategoryBg)
    }

    /**
     * The icon passes -1 to the loader where the background passes a drawable.
     */
    fun setCategoryIcon(url: String?) {
        imageLoader.loadImage(context, url, -1, binding.ivServiceDirCategoryIcon)
    }

    fun setCategoryTitle(title: String?) {
        binding.tvServiceDirCategoryTitle.text = title
    }

    fun setPosition(position: Int) {
        pos = position
    }

    init {
        binding.rlytServiceDirCategoryRoot.setOnClickListener {
            buttonClickListener.onClickCategory(pos)
        }
    }
}
