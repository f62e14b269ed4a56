/*
 * Lists the members the user has reported; the screen only displays them and offers no actions on
 * the rows. setupComponent injects cmPresenter, and onCreate wires the binding and adapter, hides
 * the empty view and asks for page 1. Each showReportedUsers answer appends rows and then decides
 * between the list and the empty view from the adapter's total count. Requests are held in
 * compositeSubscription, which is cleared in onDestroy. The CMView callbacks this screen doesn't
 * use have empty bodies.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityReportedUsersBinding
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.ContentModerationModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerContentModerationComponent
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent
import za.co.immedia.alchemy.models.contentmoderation.ReportedUsersResponse
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.contentmoderation.adapters.ReportedUsersAdapter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView

/**
 * The members the user reported (settings, "Reported members"); an empty list says so.
 */
class ReportedMembersActivity : BaseActivity(), CMView {

    @Inject
    lateinit var cmPresenter: CMPresenter

    /**
     * The presenter adds its requests here through getCompositeSubscription; clearing it in
     * onDestroy stops answers from reaching a destroyed screen.
     */
    private val compositeSubscription = CompositeSubscription()
    private lateinit var binding: ActivityReportedUsersBinding
    /**
     * One adapter lives as long as the activity, so answers add to the rows rather than replacing
     * them.
     */
    private val adapter = ReportedUsersAdapter(mutableListOf())

    /**
     * Passes this activity to both modules and injects cmPresenter through the built component;
     * cmPresenter must be set before onCreate calls it.
     */
    override fun setupComponent(appComponent: AlchemyComponent) {
        DaggerContentModerationComponent.builder()
            .alchemyComponent(appComponent)
            .alchemyModule(AlchemyModule(this))
            .contentModerationModule(ContentModerationModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportedUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setTitle(R.string.title_reported_members)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The empty texts are set once here; setEmptyViewVisible only changes their visibility.
        binding.reportedMembersEmptyViewTitle.setText(R.string.cm_reported_members_empty_title)
        binding.reportedMembersEmptyViewBody.setText(R.string.cm_reported_members_empty_body)
        binding.reportedMembersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.reportedMembersRecyclerView.adapter = adapter
        // Starts with the list showing, so the empty message doesn't flash before the first
        // answer.
        setEmptyViewVisible(false)
        // Borrows the blocked-members page size, so both screens request the same number of rows;
        // only page 1 is ever requested.
        cmPresenter.getReportedUsers(1, BlockedMembersActivity.PAGE_SIZE)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes pending requests but leaves the container usable.
        compositeSubscription.clear()
    }

    private fun setEmptyViewVisible(visible: Boolean) {
        val state = if (visible) View.VISIBLE else View.GONE
        binding.reportedMembersEmptyView.visibility = state
        binding.reportedMembersEmptyViewTitle.visibility = state
        binding.reportedMembersEmptyViewBody.visibility = state
        // The list is always the opposite of the empty view, so exactly one of them shows.
        binding.reportedMembersRecyclerView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun getCompositeSubscription(): CompositeSubscription = compositeSubscription

    override fun showReportedUsers(reportedUserResponse: ReportedUsersResponse?) {
        // A null response or a null result adds nothing.
        adapter.addItems(reportedUserResponse?.result.orEmpty())
        // Uses the adapter's total count: a first answer with no results shows the empty view, and
        // an empty answer after earlier rows keeps the list.
        setEmptyViewVisible(adapter.itemCount == 0)
    }

    /**
     * Block, device and category callbacks are part of CMView but have no use on this screen.
     */
    override fun showContentReportedDialog(reportedContent: ReportedContent?) {
    }

    override fun showReportedContent(reportedContent: List<ReportedContent>) {
    }

    override fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?) {
    }

    override fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>?) {
    }

    override fun showUserUnblocked(position: Int) {
    }

    override fun initMultiPickerWidget(reportCategories: List<ReportCategories>) {
    }

    override fun displayLoadingIndicator() {
        // Shown and hidden by the presenter around the single request.
        binding.reportedMemberLoadingIndicator.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        binding.reportedMemberLoadingIndicator.visibility = View.GONE
    }
}
