/*
 * Drives a service-directory business detail screen. It fills the view from a
 * ServiceDirectoryBusiness, turns taps into view transitions or warning dialogs, and sends like or
 * unlike requests through an interactor. The interactor is fetched from its provider only on first
 * use and then kept, so later like, unlike and onDetach calls go to that same object. Results come
 * back through the interactor listener callbacks, which redraw the like icon and text from the
 * server's reply.
 */
package za.co.immedia.alchemy.ui.services

import android.os.Bundle
import android.text.TextUtils

import javax.inject.Provider

import timber.log.Timber

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailView
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener
import za.co.immedia.alchemy.ui.services.models.LikeResponse
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness
import za.co.immedia.alchemy.utils.ResourceHelper
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.helperkit.helper.AnalyticsTracker

/**
 * Implements both the presenter the view calls and the interactor listener, so onLikeBusiness,
 * onUnlikeBusiness and onError land on this same object.
 */
class SDBusinessDetailPresenterImpl(
    private val sdBusinessDetailView: SDBusinessDetailView,
    tracker: AnalyticsTracker,
    private val sdBusinessDetailInteractorProvider: Provider<SDBusinessDetailInteractor>,
    private val settingsHelper: SettingsHelper,
    private val resourceHelper: ResourceHelper
) : SDBusinessDetailPresenter, SDBusinessDetailInteractorListener {

    /**
     * Null until getSdBusinessDetailInteractor first runs. After that it holds the provider's
     * result, and every later call returns it without asking the provider again.
     */
    private var sdBusinessDetailInteractor: SDBusinessDetailInteractor? = null

    private fun getSdBusinessDetailInteractor(): SDBusinessDetailInteractor {
        if (sdBusinessDetailInteractor == null) {
            sdBusinessDetailInteractor = sdBusinessDetailInteractorProvider.get()
        }
        return sdBusinessDetailInteractor!!
    }

    /**
     * Holds the constructor's tracker. Each event below is sent only after the matching input
     * check passes.
     */
    private val AnalyticsTracker: AnalyticsTracker = tracker

    override fun onDetach() {
        getSdBusinessDetailInteractor().onDetach()
    }

    /**
     * A blank address such as "  " shows the empty-email warning and sends no event. Otherwise the
     * address goes to the view under INTENT_CODE_BUSINESS_EMAIL with transition code 1.
     */
    override fun onClickEmail(email: String, name: String) {
        if (email.isNotBlank()) {
            AnalyticsTracker.sendEventBusinessEmail(name)
            val bundle = Bundle()
            bundle.putString("INTENT_CODE_BUSINESS_EMAIL", email)
            sdBusinessDetailView.transitionTo(1, bundle)
        } else {
            sdBusinessDetailView.showAlertDialog(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_business_email_empty))
        }
    }

    /**
     * Uses the same blank check as onClickEmail. The bundle also carries the business name under
     * the plain key "name", and the transition code is 2.
     */
    override fun onClickCall(phoneNumber: String, name: String) {
        if (phoneNumber.isNotBlank()) {
            AnalyticsTracker.sendEventBusinessCall(name)
            val bundle = Bundle()
            bundle.putString("INTENT_CODE_BUSINESS_PHONE_NUMBER", phoneNumber)
            bundle.putString("name", name)
            sdBusinessDetailView.transitionTo(2, bundle)
        } else {
            sdBusinessDetailView.showAlertDialog(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_business_phone_number_empty))
        }
    }

    /**
     * All five keys are always put into the bundle, so the receiver of transition 3 finds every
     * one. A null or blank field, for example a missing email, is replaced by the
     * share-unavailable text.
     */
    override fun onClickShare(business: ServiceDirectoryBusiness) {
        val bundle = Bundle()
        if (business.businessUrl != null && !business.businessUrl!!.isBlank())
            bundle.putString("INTENT_CODE_BUSINESS_URL", business.businessUrl)
        else
            bundle.putString("INTENT_CODE_BUSINESS_URL", resourceHelper.getString(R.string.service_share_unavailable))
        if (business.name != null && !business.name!!.isBlank())
            bundle.putString("INTENT_CODE_BUSINESS_NAME", business.name)
        else
            bundle.putString("INTENT_CODE_BUSINESS_NAME", resourceHelper.getString(R.string.service_share_unavailable))

        if (business.phoneNumber != null && !business.phoneNumber!!.isBlank())
            bundle.putString("INTENT_CODE_BUSINESS_PHONE_NUMBER", business.phoneNumber)
        else
            bundle.putString("INTENT_CODE_BUSINESS_PHONE_NUMBER", resourceHelper.getString(R.string.service_share_unavailable))

        if (business.email != null && !business.email!!.isBlank())
            bundle.putString("INTENT_CODE_BUSINESS_EMAIL", business.email)
        else
            bundle.putString("INTENT_CODE_BUSINESS_EMAIL", resourceHelper.getString(R.string.service_share_unavailable))

        if (business.address != null && !business.address!!.isBlank())
            bundle.putString("INTENT_CODE_BUSINESS_ADDRESS", business.address)
        else
            bundle.putString("INTENT_CODE_BUSINESS_ADDRESS", resourceHelper.getString(R.string.service_share_unavailable))
        sdBusinessDetailView.transitionTo(3, bundle)
    }

    override fun onClickLike(business: ServiceDirectoryBusiness) {
        // Liking needs a signed-in user. With no applicationUser, only the login warning is shown
        // and no request is sent.
        if (settingsHelper.applicationUser != null) {
            // The current isLiked flag picks the request, so one tap toggles the like. Only liking
            // is sent to analytics, with an empty name if name is null.
            if (!business.isLiked) {
                getSdBusinessDetailInteractor().likeBusiness(business.id)
                AnalyticsTracker.sendEventBusinessLike(business.name ?: "")
            } else
                getSdBusinessDetailInteractor().unlikeBusiness(business.id)
        } else {
            sdBusinessDetailView.showAlertDialog(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_business_like_login_error))
        }
    }

    /**
     * The website button is disabled only when the URL is null, so an empty URL leaves it enabled,
     * and onClickWebsite then ignores the tap. The location button is disabled when the location
     * is missing or either coordinate is null or blank. Null text fields are shown as empty
     * strings.
     */
    override fun populateUI(businessDetail: ServiceDirectoryBusiness) {
        if (businessDetail.businessUrl == null)
            sdBusinessDetailView.disableWebsiteButton()
        if (businessDetail.businessLocation != null) {
            if (businessDetail.businessLocation!!.latitude == null || businessDetail.businessLocation!!.latitude!!.isBlank() || businessDetail.businessLocation!!.longitude == null || businessDetail.businessLocation!!.longitude!!.isBlank()) {
                sdBusinessDetailView.disableLocationButton()
            }
        } else
            sdBusinessDetailView.disableLocationButton()
        sdBusinessDetailView.setTitle(businessDetail.name ?: "")
        sdBusinessDetailView.setStreetAddress(businessDetail.address ?: "")
        sdBusinessDetailView.setDescription(businessDetail.description ?: "")
        sdBusinessDetailView.setDisplayImage(businessDetail.iconUrl ?: "")
        sdBusinessDetailView.setLikeText(businessDetail.isLiked, businessDetail.likeCount)
        // Uses the same red-or-gray rule as updateLikeIconStatus, so the first drawing and later
        // updates match.
        sdBusinessDetailView.setLikesIcon(if (businessDetail.isLiked) R.drawable.ic_like_red else R.drawable.ic_like_gray)
    }

    override fun onClickWebsite(businessUrl: String) {
        // TextUtils.isEmpty rejects only null or empty text, so a blank URL such as " " still
        // leads to transition 4.
        if (!TextUtils.isEmpty(businessUrl)) {
            val bundle = Bundle()
            bundle.putString("INTENT_CODE_BUSINESS_URL", businessUrl)
            sdBusinessDetailView.transitionTo(4, bundle)
        }
    }

    override fun onClickLocation(business: ServiceDirectoryBusiness) {
        sdBusinessDetailView.openMapDialog(business)
    }

    /**
     * Interactor failures are logged under TAG and shown with a literal "Error" title, not a
     * resource string.
     */
    override fun onError(message: String) {
        Timber.tag(TAG).e("Error: %s", message)
        sdBusinessDetailView.showAlertDialog("Error", message)
    }

    /**
     * Both like callbacks redraw from the LikeResponse rather than from the tapped business, so
     * the shown state and count follow the server's reply.
     */
    override fun onUnlikeBusiness(likeResponse: LikeResponse) {
        updateLikeIconStatus(likeResponse.isLiked, likeResponse.count)
    }

    override fun onLikeBusiness(likeResponse: LikeResponse) {
        updateLikeIconStatus(likeResponse.isLiked, likeResponse.count)
    }

    /**
     * Sets the icon before the text. Liked gives the red icon, not liked gives the gray one.
     */
    private fun updateLikeIconStatus(isLiked: Boolean, likeCount: Int) {
        sdBusinessDetailView.setLikesIcon(if (isLiked) R.drawable.ic_like_red else R.drawable.ic_like_gray)
        sdBusinessDetailView.setLikeText(isLiked, likeCount)
    }

    companion object {
        private val TAG = SDBusinessDetailPresenterImpl::class.java.simpleName
    }
}
