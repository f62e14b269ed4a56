/*
 * Shows a list of service directory businesses in a RecyclerView, keeping a full list and a
 * filtered list that binding, clicks and like updates all index into.
 * setServiceDirectoryBusinesses must run before any binding or click, because both lists start as
 * null and most methods read the filtered one with !!. Each row's button taps come back from
 * BusinessListingViewHolder as an index into the filtered list. The adapter resolves that index to
 * a business, logs email, call and share taps to analytics, and forwards the business or its
 * fields to the listener. The filter narrows the list by name and swaps in the result on publish.
 */
package za.co.immedia.alchemy.ui.services.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ItemServiceDirBusinessBinding
import za.co.immedia.alchemy.ui.services.listeners.SDListingsAdapterListener
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness
import za.co.immedia.alchemy.ui.services.viewholders.BusinessListingViewHolder
import za.co.immedia.alchemy.utils.ResourceHelper
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.helperkit.helper.AnalyticsTracker

class SDListingsAdapter(
    private val analyticsTracker: AnalyticsTracker,
    private val sdListingsAdapterListener: SDListingsAdapterListener,
    private val resourceHelper: ResourceHelper,
    private val settingsHelper: SettingsHelper
) : RecyclerView.Adapter<BusinessListingViewHolder>(),
    BusinessListingViewHolder.ButtonClickListener, Filterable {

    /**
     * Full list used as the source for every filter pass; it is only replaced through
     * setServiceDirectoryBusinesses.
     */
    private var serviceDirectoryBusinesses: List<ServiceDirectoryBusiness>? = null
    /**
     * List currently shown; item count, binding and every click or like position refer to this
     * list, not the full one.
     */
    private var filteredServiceDirectoryBusinesses: List<ServiceDirectoryBusiness>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessListingViewHolder {
        val binding =
            ItemServiceDirBusinessBinding.inflate(LayoutInflater.from(parent.context))
        return BusinessListingViewHolder(binding, this, resourceHelper)
    }

    override fun onBindViewHolder(holder: BusinessListingViewHolder, position: Int) {
        val business = filteredServiceDirectoryBusinesses!![position]

        // The holder keeps this index so its button callbacks can report it back to the onClick
        // methods below.
        holder.setPosition(position)
        holder.setTitle(business.name)
        holder.setStreetAddress(business.address)
        holder.setLikes(business.likeCount, business.isLiked)
        holder.setLikesIcon(if (business.isLiked) R.drawable.ic_like_red else R.drawable.ic_like_gray)

        // A null or empty URL only dims the website button to half opacity, and onClickWebsite
        // still forwards the URL as an empty string.
        if (TextUtils.isEmpty(business.businessUrl)) {
            holder.binding.ivServiceDirBusinessActionWebsite.alpha = .5f
        } else {
            holder.binding.ivServiceDirBusinessActionWebsite.alpha = 1f
        }

        // The location counts as usable only when both coordinates are non-blank; a latitude of ""
        // or only spaces takes the disable branch.
        if (business.businessLocation == null || business.businessLocation!!.latitude.isNullOrBlank() || business.businessLocation!!.longitude.isNullOrBlank()) {
            holder.disableLocationButton()
        } else {
            holder.binding.ivServiceDirBusinessActionLocation.visibility = View.VISIBLE
        }
    }

    /**
     * Both fields get the same list instance, so an empty filter query later gives back this exact
     * list.
     */
    fun setServiceDirectoryBusinesses(serviceDirectoryBusinesses: ArrayList<ServiceDirectoryBusiness>) {
        this.serviceDirectoryBusinesses = serviceDirectoryBusinesses
        this.filteredServiceDirectoryBusinesses = serviceDirectoryBusinesses
        notifyDataSetChanged()
    }

    /**
     * A null list gives 0, so the view shows no rows before data is set.
     */
    override fun getItemCount() =
        if (filteredServiceDirectoryBusinesses != null && filteredServiceDirectoryBusinesses!!.isNotEmpty()) {
            filteredServiceDirectoryBusinesses!!.size
        } else {
            0
        }

    override fun onClickEmail(position: Int) {
        // A missing name or email is passed on as an empty string.
        analyticsTracker.sendEventBusinessEmail(filteredServiceDirectoryBusinesses!![position].name ?: "")
        sdListingsAdapterListener.onClickEmail(filteredServiceDirectoryBusinesses!![position].email ?: "")
    }

    override fun onClickCall(position: Int) {
        analyticsTracker.sendEventBusinessCall(filteredServiceDirectoryBusinesses!![position].name ?: "")
        // Phone number first, then name, in the order the listener expects.
        sdListingsAdapterListener.onClickCall(
            filteredServiceDirectoryBusinesses!![position].phoneNumber ?: "",
            filteredServiceDirectoryBusinesses!![position].name ?: ""
        )
    }

    override fun onClickShare(position: Int) {
        analyticsTracker.sendEventBusinessShare(filteredServiceDirectoryBusinesses!![position].name ?: "")
        // Five fields in order: URL, name, phone number, address, email.
        sdListingsAdapterListener.onClickShare(
            filteredServiceDirectoryBusinesses!![position].businessUrl ?: "",
            filteredServiceDirectoryBusinesses!![position].name ?: "",
            filteredServiceDirectoryBusinesses!![position].phoneNumber ?: "",
            filteredServiceDirectoryBusinesses!![position].address ?: "",
            filteredServiceDirectoryBusinesses!![position].email ?: ""
        )
    }

    override fun onClickWebsite(position: Int) {
        sdListingsAdapterListener.onClickWebsite(filteredServiceDirectoryBusinesses!![position].businessUrl ?: "")
    }

    override fun onClickLocation(position: Int) {
        sdListingsAdapterListener.onClickLocation(filteredServiceDirectoryBusinesses!![position])
    }

    override fun onClickBusiness(position: Int) {
        sdListingsAdapterListener.onClickBusiness(filteredServiceDirectoryBusinesses!![position])
    }

    /**
     * Liking needs a signed-in user; without one, a warning dialog is shown and nothing is sent.
     * The current isLiked state picks unlike or like, and the business id must be non-null here.
     */
    override fun onClickLike(position: Int) {
        if (settingsHelper.getApplicationUser() != null) {
            if (filteredServiceDirectoryBusinesses!![position].isLiked) {
                sdListingsAdapterListener.onClickUnlike(filteredServiceDirectoryBusinesses!![position].id!!, position)
            } else {
                sdListingsAdapterListener.onClickLike(filteredServiceDirectoryBusinesses!![position].id!!, position)
            }
        } else {
            sdListingsAdapterListener.showAlertDialog(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_business_like_login_error))
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query restores the full list, or an empty list when none was set. Otherwise
             * the match is a case-insensitive substring of the name, using the default locale: the
             * query "caf" keeps "Cafe Roma". Businesses with a null name never match.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: ArrayList<ServiceDirectoryBusiness> =
                    if (charString.isEmpty()) {
                        serviceDirectoryBusinesses as? ArrayList<ServiceDirectoryBusiness> ?: ArrayList()
                    } else {
                        val filteredList = ArrayList<ServiceDirectoryBusiness>()
                        for (businesses in serviceDirectoryBusinesses.orEmpty()) {
                            if (businesses.name != null) {
                                if (businesses.name!!.lowercase(Locale.getDefault())
                                        .contains(charString.lowercase(Locale.getDefault()))
                                ) {
                                    filteredList.add(businesses)
                                }
                            }
                        }
                        filteredList
                    }
                val filterResults = FilterResults()
                filterResults.count = filteredList.size
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Positions held by holders refer to this new list once the rows are rebound.
                filteredServiceDirectoryBusinesses = filterResults.values as ArrayList<ServiceDirectoryBusiness>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Edits the business objects in place; the filtered list holds the same objects as the full
     * list, so the change survives clearing the filter. currentPosition is the index passed to
     * onClickLike or onClickUnlike.
     */
    fun updateLikeCount(currentPosition: Int, count: Int, isLiked: Boolean) {
        filteredServiceDirectoryBusinesses!![currentPosition].likeCount = count
        filteredServiceDirectoryBusinesses!![currentPosition].isLiked = isLiked
        notifyDataSetChanged()
    }
}
