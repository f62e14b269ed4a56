/*
 * Sends like and unlike requests for a business through NetworkManager and reports results to
 * SDBusinessDetailInteractorListener. Each request runs on the io scheduler, delivers on the main
 * thread, and is added to a shared CompositeSubscription obtained through
 * getCompositeSubscription. onDetach clears that composite, cancelling in-flight requests so no
 * callbacks arrive afterwards. Successes and failures both reach the caller only through the
 * listener.
 */
package za.co.immedia.alchemy.interactors

import javax.inject.Provider
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener

class SDBusinessDetailInteractorImpl(
    private val sdBusinessDetailInteractorListener: SDBusinessDetailInteractorListener,
    private val compositeSubscriptionProvider: Provider<CompositeSubscription>,
    private val networkManager: NetworkManager
) : SDBusinessDetailInteractor {
    companion object {
        const val TAG = "SDBusiness"
    }

    /**
     * Created lazily by getCompositeSubscription; null until the first request.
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

    override fun onDetach() {
        // clear() unsubscribes the pending requests but leaves the composite usable, so it is not
        // isUnsubscribed and later requests reuse the same instance.
        compositeSubscription?.clear()

    }

    override fun likeBusiness(businessId: String) {
        // Adding to the composite lets onDetach cancel this request.
        getCompositeSubscription()!!.add(networkManager.likeBusiness(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // it!! throws on a null result; in RxJava 1 that exception goes to the error
                // lambda below.
                sdBusinessDetailInteractorListener.onLikeBusiness(it!!)
            }, {throwable ->
                Timber.tag(TAG).e("likeBusiness Error: %s", throwable.message)
                throwable.printStackTrace()
                // Falls back to toString() when the throwable has no message, so the listener
                // always gets a non-null string.
                sdBusinessDetailInteractorListener.onError(throwable.message ?: throwable.toString())
            })
        )
    }

    override fun unlikeBusiness(businessId: String) {
        getCompositeSubscription()!!.add(networkManager.unlikeBusiness(businessId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                sdBusinessDetailInteractorListener.onUnlikeBusiness(it!!)
            }, {throwable ->
                Timber.tag(TAG).e("unlikeBusiness Error: %s", throwable.message)
                throwable.printStackTrace()
                sdBusinessDetailInteractorListener.onError(throwable.message ?: throwable.toString())
            })
        )
    }
}
