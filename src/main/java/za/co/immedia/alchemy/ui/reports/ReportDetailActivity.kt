/*
 * Shows one report fetched by its id. onCreate reads the id from the launching intent, wires the
 * swipe-to-refresh and the list, and then asks the presenter to fetch. The presenter answers
 * through showProgress, showReport or showError. showReport fills the patient card and hands the
 * departments to TestsAdapter, which flattens them into one list of department headers, each
 * followed by its tests. The empty-tests view starts hidden and is shown only when a shown report
 * yields no rows. onDestroy hands teardown to the presenter before the activity goes.
 */
package za.co.immedia.alchemy.ui.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityReportDetailBinding
import za.co.immedia.alchemy.databinding.ListItemReportCommentsBinding
import za.co.immedia.alchemy.databinding.ListItemReportTestsBinding
import za.co.immedia.alchemy.di.AlchemyGloballabsModule
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerReportsComponent
import za.co.immedia.alchemy.models.reports.Department
import za.co.immedia.alchemy.models.reports.GlobalLabsReport
import za.co.immedia.alchemy.models.reports.OrderedTest
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView
import za.co.immedia.helperkit.helper.AnalyticsTracker

/**
 * One report's detail: the patient's card and, per department, its comment and its tests. The
 * card's info button opens the patient's report history.
 */
class ReportDetailActivity : BaseActivity(), ReportDetailView {

    /**
     * Key of the report id extra, which the report list puts on its intent; a missing extra
     * becomes an empty id in onCreate.
     */
    companion object {
        const val EXTRA_REPORT_ID = "za.co.immedia.alchemy.ui.reports.extra.REPORT_ID"
    }

    /**
     * Filled by inject(this) in setupComponent; every fetch, including pull-to-refresh, and the
     * teardown in onDestroy go through it.
     */
    @Inject
    lateinit var mReportDetailPresenter: ReportDetailPresenter

    @Inject
    lateinit var mAnalyticsTracker: AnalyticsTracker

    private lateinit var binding: ActivityReportDetailBinding
    /**
     * Created with the activity so onCreate can attach it before any report arrives; each
     * showReport replaces all of its rows.
     */
    private val testsAdapter = TestsAdapter()
    /**
     * Kept so a pull-to-refresh fetches the same report again.
     */
    private var reportId: String = ""

    /**
     * Builds the reports component on the app component and injects this activity's fields; the
     * lateinit presenter and tracker can be used only after this has run.
     */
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
        // The binding must exist before fetchReport below, since the presenter's callbacks write
        // through it.
        binding = ActivityReportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow just finishes, returning to whatever screen started this one.
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Without the extra the id falls back to an empty string, so the presenter always receives
        // a String.
        reportId = intent.getStringExtra(EXTRA_REPORT_ID) ?: ""
        binding.content.testResultsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.content.testResultsRecyclerView.adapter = testsAdapter
        // A pull repeats the fetch with the stored reportId; the spinner it starts is stopped by
        // the presenter's showProgress(false) on success or failure.
        binding.content.reportDetailSwipeToRefresh.setOnRefreshListener { mReportDetailPresenter.fetchReport(reportId) }
        // The shared empty layout is reused with the no-tests text and starts hidden, so it does
        // not show before the first report arrives.
        binding.content.includedEmptyTestsView.tvNetworkError.setText(R.string.report_no_tests)
        binding.content.includedEmptyTestsView.root.visibility = View.GONE
        // The first fetch starts last, once every view the callbacks touch is wired.
        mReportDetailPresenter.fetchReport(reportId)
    }

    override fun onDestroy() {
        mReportDetailPresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The swipe layout's own spinner is the only progress indicator, both for the first load and
     * for a pull.
     */
    override fun showProgress(show: Boolean) {
        binding.content.reportDetailSwipeToRefresh.isRefreshing = show
    }

    /**
     * Each label comes from a string resource and each value from the report; the info button is
     * rebound on every call, so it opens the history of the patient in the latest report shown.
     */
    override fun showReport(report: GlobalLabsReport) {
        binding.toolbar.title = report.name
        val card = binding.content.includedPatientDetails
        card.reportPatientName.text = report.patientName
        card.labelReportId.setText(R.string.report_label_patient_id)
        card.reportPatientId.text = report.patientId
        card.labelReportDob.setText(R.string.report_label_dob)
        card.reportPatientDob.text = report.patientDob
        card.labelReportAge.setText(R.string.report_label_age)
        card.idReportAge.text = report.patientAge
        card.labelReportPatientContact.setText(R.string.report_label_contact)
        card.reportPatientContact.text = report.patientContact
        card.labelReportLastUpdate.setText(R.string.report_label_last_update)
        card.reportLastUpdateText.text = report.lastUpdate
        card.ivInfo.setOnClickListener {
            startActivity(
                Intent(this, PatientReportHistoryActivity::class.java)
                    .putExtra(PatientReportHistoryActivity.EXTRA_PATIENT_ID, report.patientId)
            )
        }
        // A null departments list becomes empty, which clears the adapter.
        testsAdapter.setDepartments(report.departments.orEmpty())
        // itemCount counts header and test rows together: one department with no tests gives one
        // row, so the empty view stays hidden; only a report with no departments shows it.
        binding.content.includedEmptyTestsView.root.visibility = if (testsAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Any failure shows the same short toast; the report shown before, if any, stays on screen.
     */
    override fun showError(throwable: Throwable) {
        Toast.makeText(this, R.string.error_general, Toast.LENGTH_SHORT).show()
    }

    /** Rows of the report: each department's name and comment, followed by its tests. */
    private class TestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Mixed list of Department and OrderedTest objects; the class of each element decides its
         * view type and holder.
         */
        private val rows = ArrayList<Any>()

        /**
         * Flattens in order: departments A with tests a1 and a2, and B with b1, give rows A, a1,
         * a2, B, b1. The old rows are dropped first and the whole list is redrawn, since every
         * position may shift.
         */
        fun setDepartments(departments: List<Department>) {
            rows.clear()
            for (department in departments) {
                rows.add(department)
                rows.addAll(department.orderedTests)
            }
            notifyDataSetChanged()
        }

        /**
         * 0 marks a department header and 1 every other row (the tests); onCreateViewHolder maps
         * these codes back to holder types.
         */
        override fun getItemViewType(position: Int): Int = if (rows[position] is Department) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                DepartmentHolder(ListItemReportCommentsBinding.inflate(inflater, parent, false))
            } else {
                TestHolder(ListItemReportTestsBinding.inflate(inflater, parent, false))
            }
        }

        /**
         * Fills a holder only when the holder and the row are of matching kinds, which the view
         * types above keep paired.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (holder is DepartmentHolder && row is Department) {
                holder.binding.idReportDepartment.text = row.name
                holder.binding.idReportComment.text = row.comment
            } else if (holder is TestHolder && row is OrderedTest) {
                val b = holder.binding
                b.testNameLabel.setText(R.string.report_label_test)
                b.testNameTextview.text = row.name
                b.testResultLabel.setText(R.string.report_label_result)
                b.testResultTextview.text = row.result
                b.testUnitLabel.setText(R.string.report_label_unit)
                b.testUnitTextview.text = row.unit
                b.testRangeLabel.setText(R.string.report_label_range)
                b.testRangeTextview.text = row.range
                b.testDirectionLabel.setText(R.string.report_label_direction)
                b.testDirectionTextview.text = row.direction
                b.testDeltaLabel.setText(R.string.report_label_delta)
                b.testDeltaTextview.text = row.delta
                b.testCommentLabel.setText(R.string.report_label_comment)
                b.testCommentTextview.text = row.comment
            }
        }

        override fun getItemCount(): Int = rows.size

        /**
         * Each holder keeps its inflated binding so that binds reach the views without lookups.
         */
        class DepartmentHolder(val binding: ListItemReportCommentsBinding) : RecyclerView.ViewHolder(binding.root)

        class TestHolder(val binding: ListItemReportTestsBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
