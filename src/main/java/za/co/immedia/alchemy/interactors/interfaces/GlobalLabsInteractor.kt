package za.co.immedia.alchemy.interactors.interfaces

import za.co.immedia.alchemy.models.reports.GlobalLabsReport

/** GlobalLabs reports work for the presenters: each call answers on the main thread. */
interface GlobalLabsInteractor {
    fun fetchReports(onSuccess: (List<GlobalLabsReport>) -> Unit, onError: (Throwable) -> Unit)

    fun fetchReport(reportId: String, onSuccess: (GlobalLabsReport) -> Unit, onError: (Throwable) -> Unit)

    fun fetchPatientReports(patientId: String, onSuccess: (List<GlobalLabsReport>) -> Unit, onError: (Throwable) -> Unit)

    /** Drops the answers of calls still under way. */
    fun cancel()
}
