/*
 * Shows the service directory's categories. onCreate builds the interactor, with this fragment as
 * its listener and a new CompositeSubscription on each provider call, and builds the adapter.
 * onViewCreated wires the list, then either starts the fetch or redraws categories kept from an
 * earlier answer. The interactor answers through onFetchServiceDirectoryCategories or onError. A
 * tap on a category replaces this screen with that category's listings. The file also builds the
 * network manager the interactor uses, from AlchemyModule's provide methods.
 */
package za.co.immedia.alchemy.ui.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Provider

import rx.subscriptions.CompositeSubscription

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.interactors.SDCategoriesInteractorImpl
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.services.adapters.SDCategoriesAdapter
import za.co.immedia.alchemy.ui.services.adapters.SDCategoriesAdapter_Factory
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesAdapterListener
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesInteractorListener
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory

/**
 * The service directory (home drawer): the tenant's business categories from the server. A
 * category opens its listings in the home shell.
 */
class SDCategoriesFragment : BaseFragment(), SDCategoriesAdapterListener, SDCategoriesInteractorListener {

    private lateinit var sdCategoriesInteractor: SDCategoriesInteractor
    private lateinit var sdCategoriesAdapter: SDCategoriesAdapter
    /** Null until the server answered; kept so the list comes back without a new request. */
    private var categories: List<ServiceDirectoryCategory>? = null
    /**
     * Held only between onViewCreated and onDestroyView, so the fragment keeps no destroyed view;
     * showCategories uses ?. because an answer can arrive while it is null.
     */
    private var emptyText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so one interactor and its pending answer
        // outlive a recreated view.
        sdCategoriesInteractor = SDCategoriesInteractorImpl(this, Provider { CompositeSubscription() }, directoryNetworkManager(requireActivity()))
        sdCategoriesAdapter = SDCategoriesAdapter_Factory.newInstance(analyticsTracker, imageLoader, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_service_dir_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_service_dir_heading).setText(R.string.service_dir_title)
        emptyText = view.findViewById(R.id.tv_service_dir_empty)
        emptyText!!.setText(R.string.service_dir_no_categories)
        val list = view.findViewById<RecyclerView>(R.id.rv_service_dir)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = sdCategoriesAdapter
        // If an earlier fetch failed, categories is still null, and the next view creation fetches
        // again.
        if (categories == null) {
            sdCategoriesInteractor.fetchServiceDirectoryCategories()
        } else {
            showCategories(categories!!)
        }
    }

    override fun onDestroyView() {
        emptyText = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Interactor teardown is tied to detach, matching its creation in onCreate, so an answer
        // that arrives after onDestroyView is still received.
        sdCategoriesInteractor.onDetach()
        super.onDetach()
    }

    /**
     * The answer is stored even when no view exists; showCategories then only updates the adapter.
     */
    override fun onFetchServiceDirectoryCategories(categories: List<ServiceDirectoryCategory>) {
        this.categories = categories
        showCategories(categories)
    }

    private fun showCategories(categories: List<ServiceDirectoryCategory>) {
        sdCategoriesAdapter.setCategories(categories)
        // An empty answer shows the no-categories text over the empty list.
        emptyText?.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Errors show a dialog with the interactor's message, and categories stays null, so a later
     * view fetches again.
     */
    override fun onError(message: String) {
        showDialog(getString(R.string.service_dir_error_title), message)
    }

    /**
     * The listings replace this screen through the host HomeActivity's loadFragment.
     */
    override fun onClickCategory(category: ServiceDirectoryCategory) {
        (activity as HomeActivity).loadFragment(SDListingsFragment.newInstance(category))
    }
}

/**
 * The app's network manager, built from the app module the way the screens' components build it.
 */
internal fun directoryNetworkManager(context: Context): NetworkManager {
    // Each call makes a new AlchemyModule and calls its provide methods directly, in dependency
    // order: Gson into the settings helper, the url helper into the tenant configuration helper,
    // then each gateway into the network manager.
    val module = AlchemyModule(context)
    val settingsHelper = module.provideSettingsHelper(context, module.provideGson())
    return module.provideNetworkManager(
        context,
        module.provideAlchemyGateway(context),
        module.provideAlchemyTokenGateway(context, module.provideTenantConfigurationHelper(module.provideUrlHelper())),
        module.provideAlchemyAuthorizedGateway(context, settingsHelper),
        module.provideAlchemyStaticGateway(context)
    )
}
