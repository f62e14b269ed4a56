/*
 * Each public fetch passes its network Observable to run. run schedules it on the io pool, feeds
 * each emitted value to onSuccess and sends a failure to onError. All calls add to the same
 * composite, so cancel() stops every pending answer at once.
 */
package za.co.immedia.alchemy.interactors

import javax.inject.Provider
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.models.reports.GlobalLabsReport
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager

/**
 * Runs the GlobalLabs report calls off the main thread and answers on it. The calls share one
 * subscription from the module, which cancel() clears.
 */
class GlobalLabsInteractorImpl(
    val globalLabsNetworkManager: GlobalLabsNetworkManager,
    val compositeSubscriptionProvider: Provider<CompositeSubscription>
) : GlobalLabsInteractor {

    /**
     * Taken from the provider once, at construction, so every call and cancel() use this same
     * instance.
     */
    private val compositeSubscription: CompositeSubscription = compositeSubscriptionProvider.get()

    override fun fetchReports(onSuccess: (List<GlobalLabsReport>) -> Unit, onError: (Throwable) -> Unit) {
        run(globalLabsNetworkManager.reports, onSuccess, onError)
    }

    override fun fetchReport(reportId: String, onSuccess: (GlobalLabsReport) -> Unit, onError: (Throwable) -> Unit) {
        run(globalLabsNetworkManager.getReport(reportId), onSuccess, onError)
    }

    override fun fetchPatientReports(patientId: String, onSuccess: (List<GlobalLabsReport>) -> Unit, onError: (Throwable) -> Unit) {
        run(globalLabsNetworkManager.getPatientReports(patientId), onSuccess, onError)
    }

    override fun cancel() {
        // clear unsubscribes the pending calls but leaves the composite usable, so fetches made
        // after cancel() still deliver their results.
        compositeSubscription.clear()
    }

    /**
     * Completion is not observed.
     */
    private fun <T> run(call: Observable<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        compositeSubscription.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }
}
