/*
 * Lists the signed-in user's reports. onCreate injects the adapter and presenter, and onCreateView
 * wires the list, the swipe-to-refresh and two fallback panels. Every onResume asks the presenter
 * to fetch again. The presenter answers with showProgress around the fetch and then one of
 * showReports, showEmptyView or showSignIn; each of these makes exactly one of the list, the empty
 * panel and the sign-in panel visible. Selecting a report starts the detail activity with its id.
 */
package za.co.immedia.alchemy.ui.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.adapters.ReportsAdapter
import za.co.immedia.alchemy.databinding.FragmentReportListingBinding
import za.co.immedia.alchemy.di.AlchemyGloballabsModule
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.interfaces.DaggerReportsComponent
import za.co.immedia.alchemy.models.reports.GlobalLabsReport
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsView

/**
 * The GlobalLabs user's lab reports (home's Reports entry). A tap on a report opens its detail;
 * a user without reports sees the empty view, a signed-out user the sign-in prompt.
 */
class ReportListingFragment : BaseFragment(), ReportsView, ReportsAdapter.ReportsAdapterInteractor {

    @Inject
    lateinit var mReportsAdapter: ReportsAdapter

    @Inject
    lateinit var mReportsPresenter: ReportsPresenter

    private lateinit var binding: FragmentReportListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onCreateView uses the adapter and onResume uses the
        // presenter; this fragment is handed to the lab module along with the context and tracker.
        DaggerReportsComponent.builder()
            .alchemyComponent(App.getInstance().component)
            .alchemyModule(AlchemyModule(requireActivity()))
            .alchemyGloballabsModule(AlchemyGloballabsModule(requireContext(), this, analyticsTracker))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReportListingBinding.inflate(inflater, container, false)
        // Registers this fragment for item taps, which arrive in onItemSelected.
        mReportsAdapter.setReportsAdapterInteractor(this, false)
        binding.idReportsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.idReportsListView.adapter = mReportsAdapter
        // A pull fetches again; showProgress(false) stops the spinner however the fetch ends.
        binding.fragmentReportsSwipeToRefresh.setOnRefreshListener { mReportsPresenter.fetchReports() }
        binding.includeEmptyViewContainer.fragmentEmptyViewTextView.setText(R.string.reports_empty)
        binding.includeUserLoginViewContainer.loginPromptTextView.setText(R.string.reports_sign_in)
        binding.includeUserLoginViewContainer.loginPromptButton.setText(R.string.sign_in)
        // Opens the login screen; the list reloads on return because onResume fetches again.
        binding.includeUserLoginViewContainer.loginPromptButton.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        // Both panels start hidden, so only the list shows until the presenter has decided.
        binding.includeEmptyViewContainer.root.visibility = View.GONE
        binding.includeUserLoginViewContainer.root.visibility = View.GONE
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, not once, so a sign-in or sign-out made elsewhere is
        // reflected when the user comes back.
        mReportsPresenter.fetchReports()
    }

    override fun onDestroy() {
        mReportsPresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The thin progress bar follows show, but the swipe spinner is only ever stopped here, since
     * the swipe layout starts it itself on a pull.
     */
    override fun showProgress(show: Boolean) {
        binding.fragmentReportsListingSmoothProgress.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            binding.fragmentReportsSwipeToRefresh.isRefreshing = false
        }
    }

    override fun showReports(reports: List<GlobalLabsReport>) {
        binding.includeEmptyViewContainer.root.visibility = View.GONE
        binding.includeUserLoginViewContainer.root.visibility = View.GONE
        binding.idReportsListView.visibility = View.VISIBLE
        // The old reports are cleared, then the adapter gets its own ArrayList copy of the new
        // ones.
        mReportsAdapter.clearReports()
        mReportsAdapter.setReports(ArrayList(reports))
    }

    override fun showEmptyView() {
        // The adapter is cleared as well, so the hidden list holds no stale reports when it
        // becomes visible again.
        mReportsAdapter.clearReports()
        binding.idReportsListView.visibility = View.GONE
        binding.includeUserLoginViewContainer.root.visibility = View.GONE
        binding.includeEmptyViewContainer.root.visibility = View.VISIBLE
    }

    override fun showSignIn() {
        mReportsAdapter.clearReports()
        binding.idReportsListView.visibility = View.GONE
        binding.includeEmptyViewContainer.root.visibility = View.GONE
        binding.includeUserLoginViewContainer.root.visibility = View.VISIBLE
    }

    /**
     * Every failure gets the same generic toast, and the panels stay as they were.
     */
    override fun showError(throwable: Throwable) {
        showToast(R.string.error_general)
    }

    override fun onItemSelected(report: GlobalLabsReport?, isFromSearch: Boolean) {
        // A null report, or one without an id, is ignored; isFromSearch has no effect on where the
        // tap leads.
        val id = report?.id ?: return
        startActivity(Intent(requireContext(), ReportDetailActivity::class.java).putExtra(ReportDetailActivity.EXTRA_REPORT_ID, id))
    }
}
