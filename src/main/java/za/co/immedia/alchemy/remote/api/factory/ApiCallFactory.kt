/*
 * Runs Rx API calls in the background and delivers their results to callbacks on the Android main
 * thread. The public subscribe overloads wrap an ApiCallback or a NoResponseBodyApiCallback in Rx
 * consumers and pass them to the protected overloads. Those overloads apply the schedulers and add
 * each subscription to one CompositeDisposable shared by all callers.
 */
package za.co.immedia.alchemy.remote.api.factory

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.misc.NoResponseBodyApiCallback
import za.co.immedia.alchemy.utils.FileLog

open class ApiCallFactory {

    companion object {

        private val COMPOSITE_DISPOSABLE = CompositeDisposable()

        /**
         * clear() disposes every pending call from every caller but leaves the container usable,
         * so later subscribe calls still work.
         */
        fun dispose() {
            FileLog.d("Disposing API subscriptions")
            COMPOSITE_DISPOSABLE.clear()
        }

        protected fun subscribe(completable: Completable, action: Action, onError: Consumer<in Throwable>) {
            // Every call subscribes on the io() pool, so calls run side by side.
            // Results are delivered on the main thread.
            val disposable = completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, onError)

            // Finished subscriptions stay in the container until dispose() clears it.
            COMPOSITE_DISPOSABLE.add(disposable)
        }

        protected fun <T> subscribe(observable: Observable<T>,
                                    onNext: Consumer<in T>,
                                    onError: Consumer<in Throwable>) {

            val disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)

            COMPOSITE_DISPOSABLE.add(disposable)
        }

        fun <T> subscribe(observable: Observable<T>, callback: ApiCallback<T>) {
            subscribe(observable,
                Consumer {
                    // onNext() returns a function, which is then invoked with the emitted item.
                    callback.onNext().invoke(it)
                },
                Consumer {
                    callback.onError().invoke(it)
                })
        }

        fun subscribe(completable: Completable, callback: NoResponseBodyApiCallback) {
            subscribe(completable,
                Action {
                    callback.onSuccess()
                },
                Consumer {
                    // A failing Completable goes to onNoBodyError, and onSuccess is never called
                    // for it.
                    callback.onNoBodyError().invoke(it)
                })
        }
    }

}
