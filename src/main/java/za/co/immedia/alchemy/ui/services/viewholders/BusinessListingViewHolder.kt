/*
 * Binds one business row of a list: setters write the title, street address, like count and like
 * icon into the inflated layout, and the init block wires each action icon and the row root to a
 * ButtonClickListener callback. Callbacks carry only the stored position and no business data, so
 * the owner must call setPosition on every bind and look the item up itself.
 */
package za.co.immedia.alchemy.ui.services.viewholders

import android.view.View
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ItemServiceDirBusinessBinding
import za.co.immedia.alchemy.utils.ResourceHelper
import za.co.immedia.alchemy.viewholder.BaseRecyclerViewHolder

class BusinessListingViewHolder(val binding: ItemServiceDirBusinessBinding,
                                buttonClickListener: ButtonClickListener,
                                private val resourceHelper: ResourceHelper) : BaseRecyclerViewHolder(binding.root) {

    /**
     * The index that every click callback reports; it stays 0 until setPosition is called.
     */
    private var pos: Int = 0


    /**
     * Implemented by the list's owner; each method receives the value held in pos at the moment of
     * the tap.
     */
    interface ButtonClickListener {
        fun onClickBusiness(position: Int)
        fun onClickEmail(position: Int)
        fun onClickShare(position: Int)
        fun onClickCall(position: Int)
        fun onClickWebsite(position: Int)
        fun onClickLocation(position: Int)
        fun onClickLike(position: Int)
    }

    fun setTitle(title: String?) {
        binding.tvServiceDirBusinessTitle.text = title
    }

    fun setLikesIcon(resourceId: Int) {
        binding.ivServiceDirBusinessLikes.setImageResource(resourceId)
    }

    /**
     * The like count is shown as text and coloured like_red when isLiked, otherwise like_gray;
     * e.g. (12, true) shows "12" in red. The icon is set separately through setLikesIcon.
     */
    fun setLikes(likes: Int, isLiked: Boolean) {
        binding.tvServiceDirBusinessLikes.text = likes.toString()
        var color = R.color.like_gray
        if (isLiked) {
            color = R.color.like_red
        }
        binding.tvServiceDirBusinessLikes.setTextColor(resourceHelper.getColor(color))
    }

    fun setStreetAddress(streetAddress: String?) {
        binding.tvServiceDirBusinessStreetAddress.text = streetAddress
    }

    fun setPosition(position: Int) {
        pos = position
    }

    /**
     * GONE removes the icon from layout entirely; nothing in this class makes it visible again.
     */
    fun disableLocationButton() {
        binding.ivServiceDirBusinessActionLocation.visibility = View.GONE
    }


    /**
     * Listeners are attached once per holder and read pos when tapped, so rebinding only needs
     * setPosition, not new listeners.
     */
    init {
        binding.ivServiceDirBusinessActionEmail.setOnClickListener {
            buttonClickListener.onClickEmail(pos)
        }
        binding.ivServiceDirBusinessActionCall.setOnClickListener {
            buttonClickListener.onClickCall(pos)
        }
        binding.ivServiceDirBusinessActionShare.setOnClickListener {
            buttonClickListener.onClickShare(pos)
        }

        binding.llytServiceDirBusinessRoot.setOnClickListener {
            buttonClickListener.onClickBusiness(pos)
        }
        binding.ivServiceDirBusinessLikes.setOnClickListener {
            buttonClickListener.onClickLike(pos)
        }
        binding.ivServiceDirBusinessActionWebsite.setOnClickListener {
            buttonClickListener.onClickWebsite(pos)
        }
        binding.ivServiceDirBusinessActionLocation.setOnClickListener {
            buttonClickListener.onClickLocation(pos)
        }
    }
}
