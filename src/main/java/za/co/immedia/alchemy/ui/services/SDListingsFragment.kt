/*
 * Shows one category's businesses in a searchable list and turns each row's buttons into outside
 * intents, the map screen or like requests. The list is fetched through the interactor, which
 * answers through the SDListingsInteractorListener methods. The fragment keeps the list, so a
 * later view of the same instance reuses it without fetching again. Likes and unlikes go through a
 * queue that sends one request at a time and matches each answer or error to the oldest waiting
 * row. Opening a row keeps that business for the detail, which reads it and asks for its actions
 * through SDFragmentInteractionListener.
 */
package za.co.immedia.alchemy.ui.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.ArrayDeque

import javax.inject.Provider

import rx.subscriptions.CompositeSubscription

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.interactors.SDListingsInteractorImpl
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.services.adapters.SDListingsAdapter
import za.co.immedia.alchemy.ui.services.listeners.SDListingsAdapterListener
import za.co.immedia.alchemy.ui.services.listeners.SDListingsInteractorListener
import za.co.immedia.alchemy.ui.services.models.LikeResponse
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.helperkit.constant.Constants

/**
 * One category's businesses. A row's buttons e-mail, call, share, open the website or the map, and
 * like or unlike; a row opens the business's detail, for which this screen holds the business and
 * carries out the detail's actions.
 */
class SDListingsFragment : BaseFragment(), SDListingsAdapterListener, SDListingsInteractorListener,
    SDFragmentInteractionListener {

    companion object {
        private const val ARG_CATEGORY = "za.co.immedia.alchemy.extra.SERVICE_DIRECTORY_CATEGORY"

        /**
         * Passes the category in the arguments bundle, which the system keeps when it recreates
         * the fragment.
         */
        @JvmStatic
        fun newInstance(category: ServiceDirectoryCategory) = SDListingsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_CATEGORY, category) }
        }
    }

    private lateinit var category: ServiceDirectoryCategory
    private lateinit var sdListingsInteractor: SDListingsInteractor
    private lateinit var sdListingsAdapter: SDListingsAdapter
    /** Null until the server answered; the detail changes these same objects. */
    private var businesses: ArrayList<ServiceDirectoryBusiness>? = null
    /**
     * The rows whose like or unlike waits for its answer, oldest first, each with its call. The
     * server's answer doesn't name the business, so only the oldest call is out at a time.
     */
    private val likeCalls = ArrayDeque<Pair<Int, () -> Unit>>()
    /**
     * The business last opened from a row, handed to the detail through getBusinessDetail; null
     * until a row is opened.
     */
    private var selectedBusiness: ServiceDirectoryBusiness? = null
    /**
     * Held only while a view exists: onDestroyView clears it, and onFetchBusinesses uses ?.
     * because its answer may arrive when there is no view.
     */
    private var emptyText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was made without newInstance, since the arguments or the category
        // would then be missing.
        category = requireArguments().getSerializable(ARG_CATEGORY) as ServiceDirectoryCategory
        // The interactor reports back to this fragment; each get() on the Provider builds a new
        // CompositeSubscription.
        sdListingsInteractor = SDListingsInteractorImpl(this, Provider { CompositeSubscription() }, directoryNetworkManager(requireActivity()))
        sdListingsAdapter = SDListingsAdapter(analyticsTracker, this, mResourceHelper, SettingsHelper(requireContext(), Gson()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_service_dir_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_service_dir_heading).text = category.name
        emptyText = view.findViewById(R.id.tv_service_dir_empty)
        emptyText!!.setText(R.string.service_dir_no_businesses)
        val list = view.findViewById<RecyclerView>(R.id.rv_service_dir)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = sdListingsAdapter
        view.findViewById<EditText>(R.id.et_service_dir_search).apply {
            visibility = View.VISIBLE
            doAfterTextChanged { text -> if (businesses != null) sdListingsAdapter.filter.filter(text) }
        }
        // Fetches only while this instance has no answer yet; a later view of the same instance
        // shows the held list and sets the empty message from it.
        if (businesses == null) {
            sdListingsInteractor.fetchBusinesses(category.id)
        } else {
            emptyText!!.visibility = if (businesses!!.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        emptyText = null
        super.onDestroyView()
    }

    override fun onDetach() {
        sdListingsInteractor.onDetach()
        // Queued like calls are dropped, so a late answer finds the queue empty and updates no
        // row.
        likeCalls.clear()
        super.onDetach()
    }

    // ---- server answers ----

    override fun onFetchBusinesses(businesses: List<ServiceDirectoryBusiness>) {
        // A copy the fragment owns. The adapter gets this same list, and the list outlives the
        // view.
        this.businesses = ArrayList(businesses)
        sdListingsAdapter.setServiceDirectoryBusinesses(this.businesses!!)
        emptyText?.visibility = if (businesses.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Like and unlike share one path because the answer carries the new state and count, not which
     * action produced it.
     */
    override fun onLikeBusiness(likeResponse: LikeResponse) {
        updateLikes(likeResponse)
    }

    override fun onUnlikeBusiness(likeResponse: LikeResponse) {
        updateLikes(likeResponse)
    }

    /**
     * Pairs the answer with the oldest queued row, updates that row, then sends the next queued
     * call. Example: a like on row 2 and then an unlike on row 5 give the queue [(2, like), (5,
     * unlike)], with only the like sent. Its answer updates row 2, and peek then runs the unlike,
     * whose own answer later updates row 5.
     */
    private fun updateLikes(likeResponse: LikeResponse) {
        val position = likeCalls.poll()?.first
        // Null when the queue is empty, as after onDetach cleared it; a negative position updates
        // no row.
        if (position != null && position >= 0) {
            sdListingsAdapter.updateLikeCount(position, likeResponse.count, likeResponse.isLiked)
        }
        // peek, not poll: the next entry stays queued until its own answer or error removes it.
        likeCalls.peek()?.second?.invoke()
    }

    override fun onError(message: String) {
        // A failed like or unlike gets no answer, so its row leaves the queue here and the next call goes out.
        likeCalls.poll()
        likeCalls.peek()?.second?.invoke()
        showDialog(getString(R.string.service_dir_error_title), message)
    }

    // ---- a row's buttons ----

    override fun onClickEmail(email: String) {
        // A blank email, whether empty or only whitespace, shows a warning instead of opening the
        // mail app.
        if (email.isBlank()) {
            showAlertDialog(getString(R.string.text_warning), getString(R.string.sentence_business_email_empty))
            return
        }
        goToActionIntent(Constants.REQUEST_CODE_BUSINESS_EMAIL, Bundle().apply {
            putString(Constants.INTENT_CODE_BUSINESS_EMAIL, email)
        })
    }

    override fun onClickCall(phoneNumber: String, name: String) {
        if (phoneNumber.isBlank()) {
            showAlertDialog(getString(R.string.text_warning), getString(R.string.sentence_business_phone_number_empty))
            return
        }
        goToActionIntent(Constants.REQUEST_CODE_BUSINESS_PHONE_NUMBER, Bundle().apply {
            putString(Constants.INTENT_CODE_BUSINESS_PHONE_NUMBER, phoneNumber)
            putString("name", name)
        })
    }

    override fun onClickShare(url: String, name: String, phoneNumber: String, address: String, email: String) {
        val unavailable = getString(R.string.service_share_unavailable)
        goToActionIntent(Constants.REQUEST_CODE_BUSINESS_URL, Bundle().apply {
            // Each blank field is sent as the unavailable text, so the share message has no empty
            // slot. For example, a business without an email shares that text in the email's
            // place.
            putString(Constants.INTENT_CODE_BUSINESS_URL, url.ifBlank { unavailable })
            putString(Constants.INTENT_CODE_BUSINESS_NAME, name.ifBlank { unavailable })
            putString(Constants.INTENT_CODE_BUSINESS_PHONE_NUMBER, phoneNumber.ifBlank { unavailable })
            putString(Constants.INTENT_CODE_BUSINESS_ADDRESS, address.ifBlank { unavailable })
            putString(Constants.INTENT_CODE_BUSINESS_EMAIL, email.ifBlank { unavailable })
        })
    }

    override fun onClickWebsite(url: String) {
        if (url.isNotEmpty()) {
            goToActionIntent(Constants.REQUEST_CODE_BUSINESS_WEBSITE, Bundle().apply {
                putString(Constants.INTENT_CODE_BUSINESS_URL, url)
            })
        }
    }

    /**
     * The cast requires the host activity to be a HomeActivity and throws otherwise.
     */
    override fun onClickLocation(business: ServiceDirectoryBusiness) {
        (activity as HomeActivity).loadFragment(BusinessMap.newInstance(business))
    }

    override fun onClickBusiness(business: ServiceDirectoryBusiness) {
        // Set before the detail is made, so that getBusinessDetail returns this business when the
        // detail asks for it.
        selectedBusiness = business
        analyticsTracker.sendEventServiceDirectoryShowDetail(business.name ?: "")
        val detail = SDBusinessDetailFragment.newInstance(this)
        (activity as HomeActivity).loadFragment(detail)
        // The detail fills itself from the business once its views exist.
        parentFragmentManager.executePendingTransactions()
        detail.refreshView()
    }

    override fun onClickLike(businessId: String, position: Int) {
        queueLikeCall(position) { sdListingsInteractor.likeBusiness(businessId) }
    }

    override fun onClickUnlike(businessId: String, position: Int) {
        queueLikeCall(position) { sdListingsInteractor.unlikeBusiness(businessId) }
    }

    /**
     * Appends the call. It goes out at once only when it is the sole entry; otherwise updateLikes
     * or onError starts it after the calls ahead of it. Example: quick taps on rows 0, 1 and 0
     * send the first at once and the other two one by one, each after the answer before it.
     */
    private fun queueLikeCall(position: Int, call: () -> Unit) {
        likeCalls.add(position to call)
        if (likeCalls.size == 1) call()
    }

    override fun showAlertDialog(title: String, message: String) {
        showDialog(title, message)
    }

    // ---- the detail's host ----

    override fun getBusinessDetail(): ServiceDirectoryBusiness? = selectedBusiness

    /** Starts the phone's mail, dialer, share or browser app with the business's details. */
    override fun goToActionIntent(requestCode: Int, bundle: Bundle) {
        // Builds the intent from the request code and the bundle's INTENT_CODE_BUSINESS_* values;
        // any other code returns without starting anything.
        val intent = when (requestCode) {
            Constants.REQUEST_CODE_BUSINESS_EMAIL ->
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + bundle.getString(Constants.INTENT_CODE_BUSINESS_EMAIL)))
            Constants.REQUEST_CODE_BUSINESS_PHONE_NUMBER ->
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bundle.getString(Constants.INTENT_CODE_BUSINESS_PHONE_NUMBER)))
            Constants.REQUEST_CODE_BUSINESS_URL -> {
                val name = bundle.getString(Constants.INTENT_CODE_BUSINESS_NAME)
                // Fills the share text's placeholders in this order: name, phone, email, address,
                // URL.
                val text = getString(R.string.service_dir_share_text, name,
                    bundle.getString(Constants.INTENT_CODE_BUSINESS_PHONE_NUMBER),
                    bundle.getString(Constants.INTENT_CODE_BUSINESS_EMAIL),
                    bundle.getString(Constants.INTENT_CODE_BUSINESS_ADDRESS),
                    bundle.getString(Constants.INTENT_CODE_BUSINESS_URL))
                // Offered through a chooser titled with the business's name, which is also the
                // subject.
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, name).putExtra(Intent.EXTRA_TEXT, text), name)
            }
            Constants.REQUEST_CODE_BUSINESS_WEBSITE ->
                Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString(Constants.INTENT_CODE_BUSINESS_URL)))
            else -> return
        }
        startActivity(intent)
    }
}
