/*
 * Loads service-directory categories through NetworkManager and passes the result or an error
 * string to SDCategoriesInteractorListener. The request runs on the io scheduler and delivers on
 * the main thread. It is tracked in a CompositeSubscription that getCompositeSubscription creates
 * or replaces. onDetach clears that composite so a pending fetch stops before any callback runs.
 */
package za.co.immedia.alchemy.interactors

import javax.inject.Provider
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesInteractorListener

class SDCategoriesInteractorImpl(
    private val sdCategoriesInteractorListener: SDCategoriesInteractorListener,
    private val compositeSubscriptionProvider: Provider<CompositeSubscription>,
    private val networkManager: NetworkManager,
) : SDCategoriesInteractor {
    companion object {
        const val TAG = "SDCategories"
    }

    /**
     * Lazily created; shared by every fetch until replaced.
     */
    private var compositeSubscription: CompositeSubscription? = null

    // Replaces a missing or unsubscribed subscription with a fresh one from the provider
    fun getCompositeSubscription(): CompositeSubscription? {
        if (compositeSubscription != null) {
            if (compositeSubscription!!.isUnsubscribed) {
                compositeSubscription = compositeSubscriptionProvider.get()
            }
        } else {
            compositeSubscription = compositeSubscriptionProvider.get()
        }
        return compositeSubscription
    }

    override fun fetchServiceDirectoryCategories() {
        // Each call adds a new subscription, so repeated calls run parallel fetches and each one
        // notifies the listener.
        getCompositeSubscription()!!.add(networkManager.getBusinessDirCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                sdCategoriesInteractorListener.onFetchServiceDirectoryCategories(it!!)
            }, {throwable ->
                Timber.tag(TAG).e("fetchServiceDirectoryCategories error: %s", throwable.message)
                throwable.printStackTrace()
                // A null message falls back to toString(), so onError never gets null.
                sdCategoriesInteractorListener.onError(throwable.message ?: throwable.toString())
            })
        )
    }

    override fun onDetach() {
    // clear() cancels pending fetches but keeps the composite reusable for the next
    // fetchServiceDirectoryCategories.
    compositeSubscription?.clear()
    }
}
