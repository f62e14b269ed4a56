package za.co.immedia.alchemy.ui.reports.interfaces

/** The presenter of a patient's report history. */
interface ReportsHistoryPresenter {
    fun fetchPatientReports(patientId: String)

    fun onDestroy()
}
