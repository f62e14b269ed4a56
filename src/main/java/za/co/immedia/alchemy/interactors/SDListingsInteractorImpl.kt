/*
 * Runs business listing, like and unlike requests from the network manager on the IO scheduler and
 * passes each result or error message to the listener on the Android main thread. Every request's
 * subscription goes into one shared CompositeSubscription. That container is created lazily
 * through getCompositeSubscription and cleared in onDetach, so pending results stop reaching the
 * listener after detach. Clearing leaves the container usable, so later requests reuse it, and a
 * new one comes from the provider only before first use or after it has been unsubscribed.
 */
package za.co.immedia.alchemy.interactors

import javax.inject.Provider

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.services.listeners.SDListingsInteractorListener

class SDListingsInteractorImpl(
    private val sdListingsInteractorListener: SDListingsInteractorListener,
    private val compositeSubscriptionProvider: Provider<CompositeSubscription>,
    private val networkManager: NetworkManager,
) : SDListingsInteractor {
    /**
     * Assigned on the first call to getCompositeSubscription; onDetach checks isInitialized so it
     * does nothing when no request has run yet.
     */
    private lateinit var compositeSubscription: CompositeSubscription

    companion object {
        const val TAG = "SDListings"
    }

    // Returns the current subscription container, replacing it once it has been unsubscribed
    fun getCompositeSubscription(): CompositeSubscription {
        if (!::compositeSubscription.isInitialized) {
            compositeSubscription = compositeSubscriptionProvider.get()
        }

        // In RxJava an unsubscribed composite unsubscribes anything added to it straight away, so
        // a fresh one from the provider takes its place.
        if (compositeSubscription.isUnsubscribed) {
            compositeSubscription = compositeSubscriptionProvider.get()
        }
        return compositeSubscription
    }

    override fun onDetach() {
        if (::compositeSubscription.isInitialized)
            compositeSubscription.clear()
    }

    override fun fetchBusinesses(categoryId: String) {
        // Each of the three requests follows the same chain: work runs on the IO scheduler,
        // results are delivered on the main thread, and the subscription is tracked so onDetach
        // can cancel it.
        getCompositeSubscription().add(
            networkManager.getBusinesses(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    sdListingsInteractorListener.onFetchBusinesses(response)
                }, { error ->
                    Timber.tag(TAG).e("fetchBusinesses Error: %s", error.message)
                    error.printStackTrace()
                    // When the throwable has no message, its toString is sent instead, so the
                    // listener always receives a non-null text.
                    sdListingsInteractorListener.onError(error.message ?: error.toString())
                })
        )
    }

    override fun likeBusiness(businessId: String) {
        getCompositeSubscription().add(
            networkManager.likeBusiness(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    sdListingsInteractorListener.onLikeBusiness(response!!)
                }, { error ->
                    Timber.tag(TAG).e("likeBusiness Error: %s", error.message)
                    error.printStackTrace()
                    sdListingsInteractorListener.onError(error.message ?: error.toString())
                })
        )
    }

    override fun unlikeBusiness(businessId: String) {
        getCompositeSubscription().add(
            networkManager.unlikeBusiness(businessId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    sdListingsInteractorListener.onUnlikeBusiness(response!!)
                }, { error ->
                    Timber.tag(TAG).e("unlikeBusiness Error: %s", error.message)
                    error.printStackTrace()
                    sdListingsInteractorListener.onError(error.message ?: error.toString())
                })
        )
    }
}
