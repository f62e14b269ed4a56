/*
 * Shows one patient's lab report history. The patient id comes from the launching intent;
 * setupComponent builds the reports component and injects the tracker, adapter and presenter. The
 * presenter fetches that patient's reports on create and again on swipe-refresh, then calls back
 * into showProgress and into showPatientReports, showEmptyView or showError. A list result fills
 * the patient card from the first report and hands the whole list to the adapter, whose row taps
 * open ReportDetailActivity. The presenter is torn down in onDestroy before the activity.
 */
package za.co.immedia.alchemy.ui.reports

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.adapters.PatientHistoryAdapter
import za.co.immedia.alchemy.databinding.ContentReportHistoryBinding
import za.co.immedia.alchemy.di.AlchemyGloballabsModule
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerReportsComponent
import za.co.immedia.alchemy.models.reports.GlobalLabsReport
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter
import za.co.immedia.helperkit.helper.AnalyticsTracker

/**
 * A patient's report history: the patient's card (from their latest report) and all their
 * reports as expandable rows; a tap on a row opens that report.
 */
class PatientReportHistoryActivity : BaseActivity(), ReportHistoryView {

    companion object {
        /**
         * Intent extra key for the patient id; when it is missing, onCreate uses "" and still asks
         * the presenter for that id.
         */
        const val EXTRA_PATIENT_ID = "za.co.immedia.alchemy.ui.reports.extra.PATIENT_ID"
    }

    @Inject
    lateinit var mAnalyticsTracker: AnalyticsTracker

    @Inject
    lateinit var mPatientHistoryAdapter: PatientHistoryAdapter

    @Inject
    lateinit var mReportsHistoryPresenter: ReportsHistoryPresenter

    private lateinit var binding: ContentReportHistoryBinding
    /**
     * Set once in onCreate and reused by each swipe-refresh.
     */
    private var patientId: String = ""

    override fun setupComponent(appComponent: AlchemyComponent) {
        DaggerReportsComponent.builder()
            .alchemyComponent(appComponent)
            .alchemyModule(AlchemyModule(this))
            .alchemyGloballabsModule(AlchemyGloballabsModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentReportHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        patientId = intent.getStringExtra(EXTRA_PATIENT_ID) ?: ""
        binding.reportHistoryHeaderTextView.setText(R.string.report_history_title)
        binding.reportHistoryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.reportHistoryRecyclerView.adapter = mPatientHistoryAdapter
        // A tapped row opens its report by id in ReportDetailActivity.
        mPatientHistoryAdapter.setOnReportSelected { report ->
            startActivity(Intent(this, ReportDetailActivity::class.java).putExtra(ReportDetailActivity.EXTRA_REPORT_ID, report.id))
        }
        // A pull reruns the same fetch; showProgress(false) later stops the pull spinner.
        binding.reportHistorySwipeRefresh.setOnRefreshListener { mReportsHistoryPresenter.fetchPatientReports(patientId) }
        binding.includedPatientHistoryEmptyView.tvNetworkError.setText(R.string.reports_empty)
        // Hidden until showEmptyView; the empty view's text is set to the no-reports message
        // above.
        binding.includedPatientHistoryEmptyView.root.visibility = View.GONE
        mReportsHistoryPresenter.fetchPatientReports(patientId)
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity finishes its own teardown.
        mReportsHistoryPresenter.onDestroy()
        super.onDestroy()
    }

    override fun showProgress(show: Boolean) {
        binding.patientReportsHistorySmoothProgress.visibility = if (show) View.VISIBLE else View.GONE
        // Only hiding clears the pull spinner; showing leaves it as it is, so the fetch from
        // onCreate shows only the progress bar.
        if (!show) {
            binding.reportHistorySwipeRefresh.isRefreshing = false
        }
    }

    override fun showPatientReports(reports: List<GlobalLabsReport>) {
        // first() throws on an empty list, so this expects at least one report; the card shows
        // whichever report the presenter put first.
        val latest = reports.first()
        val card = binding.includedPatientReport
        card.reportPatientName.text = latest.patientName
        card.labelReportId.setText(R.string.report_label_patient_id)
        card.reportPatientId.text = latest.patientId
        card.labelReportDob.setText(R.string.report_label_dob)
        card.reportPatientDob.text = latest.patientDob
        card.labelReportAge.setText(R.string.report_label_age)
        card.idReportAge.text = latest.patientAge
        card.labelReportPatientContact.setText(R.string.report_label_contact)
        card.reportPatientContact.text = latest.patientContact
        card.labelReportLastUpdate.setText(R.string.report_label_last_update)
        card.reportLastUpdateText.text = latest.lastUpdate
        // Switches back from the empty state, e.g. when a refresh finds reports after an empty
        // result.
        binding.includedPatientHistoryEmptyView.root.visibility = View.GONE
        binding.reportHistoryRecyclerView.visibility = View.VISIBLE
        mPatientHistoryAdapter.setReports(reports)
    }

    override fun showEmptyView() {
        // Clears the rows so stale reports do not reappear if the list is shown again.
        mPatientHistoryAdapter.setReports(emptyList())
        binding.reportHistoryRecyclerView.visibility = View.GONE
        binding.includedPatientHistoryEmptyView.root.visibility = View.VISIBLE
    }

    override fun showError(throwable: Throwable) {
        // The throwable's message is not shown; every failure gets the same general text.
        Toast.makeText(this, R.string.error_general, Toast.LENGTH_SHORT).show()
    }
}
