/*
 * Shows one service-directory business and passes its action buttons to an injected presenter,
 * which fills the screen back through the view setters below. The flow runs like this: newInstance
 * stores the listener, onCreate injects the presenter and subscription provider, and onCreateView
 * inflates the binding. After that, refreshView reads the business from the listener, wires the
 * buttons and asks the presenter to populate the UI. refreshView therefore needs onCreate and
 * onCreateView to have run first, and onDetach clears subscriptions and detaches the presenter.
 */
package za.co.immedia.alchemy.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Provider
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentServiceDirBusinessDetailBinding
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.SDBusinessDetailModule
import za.co.immedia.alchemy.di.interfaces.DaggerSDBusinessDetailComponent
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailView
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness

class SDBusinessDetailFragment : BaseFragment(), SDBusinessDetailView {

    companion object {
        const val TAG = "SDBusinessDetailFragment"

        /**
         * The listener is assigned only through this factory, and refreshView and transitionTo
         * both read it.
         */
        fun newInstance(sdFragmentInteractionListener: SDFragmentInteractionListener) = SDBusinessDetailFragment().apply {
            this.sdFragmentInteractionListener = sdFragmentInteractionListener
        }
    }

    private lateinit var binding: FragmentServiceDirBusinessDetailBinding
    private lateinit var businessDetail: ServiceDirectoryBusiness

    /**
     * Supplies a new CompositeSubscription whenever getCompositeSubscription has none, or has one
     * that is already unsubscribed.
     */
    @Inject
    @JvmField
    var compositeSubscriptionProvider: Provider<CompositeSubscription>? = null

    private var compositeSubscription: CompositeSubscription? = null

    @Inject
    @JvmField
    var sdBusinessDetailPresenter: SDBusinessDetailPresenter? = null

    private lateinit var sdFragmentInteractionListener: SDFragmentInteractionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the presenter and provider that later calls dereference with !!, and
        // passes this fragment to the module as the presenter's view.
        DaggerSDBusinessDetailComponent.builder()
            .alchemyComponent(App.getInstance().component)
            .alchemyModule(AlchemyModule(activity))
            .sDBusinessDetailModule(SDBusinessDetailModule(analyticsTracker, this))
            .build()
            .inject(this)
            // The screen name is sent only when a tracker is present.
            if (analyticsTracker != null) {
                val screenName = requireActivity().resources.getString(R.string.screen_directory_business)
                analyticsTracker!!.sendScreen(screenName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentServiceDirBusinessDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun refreshView() {
        // When the listener has no business, nothing is wired or populated, and businessDetail
        // stays uninitialized.
        if (sdFragmentInteractionListener.businessDetail != null) {
            businessDetail = sdFragmentInteractionListener.businessDetail
            binding.ivServiceDirBusinessActionEmail.setOnClickListener {
                // Null email or name reach the presenter as empty strings; the call and website
                // buttons below do the same.
                sdBusinessDetailPresenter!!.onClickEmail(businessDetail!!.email ?: "", businessDetail!!.name ?: "")
            }
            binding.ivServiceDirBusinessActionCall.setOnClickListener {
                sdBusinessDetailPresenter!!.onClickCall(businessDetail!!.phoneNumber ?: "", businessDetail!!.name ?: "")
            }
            binding.ivServiceDirBusinessActionShare.setOnClickListener {
                sdBusinessDetailPresenter!!.onClickShare(businessDetail!!)
            }
            binding.ivServiceDirBusinessLikes.setOnClickListener {
                sdBusinessDetailPresenter!!.onClickLike(businessDetail!!)
            }
            binding.ivServiceDirBusinessActionWebsite.setOnClickListener {
                sdBusinessDetailPresenter!!.onClickWebsite(businessDetail!!.businessUrl ?: "")
            }
            binding.ivServiceDirBusinessActionLocation.setOnClickListener {
                sdBusinessDetailPresenter!!.onClickLocation(businessDetail!!)
            }
            // populateUI runs after businessDetail is assigned, because setters such as
            // setLikeText write back into it.
            sdBusinessDetailPresenter!!.populateUI(businessDetail!!)
        }
    }

    override fun onDetach() {
        // clear() unsubscribes the contained subscriptions but leaves the composite usable, so
        // getCompositeSubscription reuses it rather than asking the provider again.
        compositeSubscription?.clear()
        // Runs before super.onDetach so the presenter is released while the fragment is still
        // attached.
        sdBusinessDetailPresenter!!.onDetach()
        super.onDetach()
    }

    // Returns the current subscription, replacing it when missing or already unsubscribed.
    fun getCompositeSubscription(): CompositeSubscription? {
        if (compositeSubscription != null) {
            if (compositeSubscription!!.isUnsubscribed) {
                compositeSubscription = compositeSubscriptionProvider!!.get()
            }
        } else {
            compositeSubscription = compositeSubscriptionProvider!!.get()
        }
        return compositeSubscription
    }

    override fun setTitle(title: String) {
        binding.tvServiceDirBusinessTitle.text = title
    }

    override fun setLikesIcon(resourceId: Int) {
        binding.ivServiceDirBusinessLikes.setImageResource(resourceId)
    }

    /**
     * For example, isLiked true with count 12 shows "12" in like_red, and false with 12 shows "12"
     * in like_gray.
     */
    override fun setLikeText(isLiked: Boolean, count: Int){
        // The business follows what is shown, so the next tap unlikes what the server says is liked.
        businessDetail.isLiked = isLiked
        businessDetail.likeCount = count
        binding.tvServiceDirBusinessLikes.text = count.toString()
        binding.tvServiceDirBusinessLikes.setTextColor(if (isLiked) ContextCompat.getColor(requireContext(),
            R.color.like_red) else ContextCompat.getColor(requireContext(), R.color.like_gray))
    }

    override fun setStreetAddress(streetAddress: String) {
        binding.tvServiceDirBusinessStreetAddress.text = streetAddress
    }

    override fun setDescription(description: String) {
        binding.tvServiceDirBusinessDescription.text = description
    }

    override fun setDisplayImage(url: String) {
        imageLoader.loadImageCenterFit(context, url, binding.ivBusinessImage)
    }

    override fun showAlertDialog(title: String, message: String) {
        showDialog(title, message)
    }

    /**
     * Navigation is delegated to the listener, which gets the presenter's request code and bundle
     * unchanged.
     */
    override fun transitionTo(requestCode: Int, bundle: Bundle) {
        sdFragmentInteractionListener.goToActionIntent(requestCode, bundle)
    }

    override fun disableWebsiteButton() {
        // The website button stays visible and clickable at half opacity, whereas the location
        // button below is removed from layout with GONE.
        binding.ivServiceDirBusinessActionWebsite.alpha = 0.5f
    }

    override fun disableLocationButton() {
        binding.ivServiceDirBusinessActionLocation.visibility = View.GONE
    }

    override fun openMapDialog(business: ServiceDirectoryBusiness) {
        // The frame must be visible before BusinessMap is added into it; addToBackStack lets Back
        // remove the map.
        binding.detailMapFrame.visibility = View.VISIBLE
        val dialog = BusinessMap.newInstance(business)
        parentFragmentManager.beginTransaction()
            .add(binding.detailMapFrame.id, dialog)
            .addToBackStack("BusinessMap")
            .commit()
    }
}
