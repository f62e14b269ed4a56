/*
 * Lists the members the user has blocked and lets the user unblock them. setupComponent injects
 * cmPresenter, and onCreate wires the binding and adapter, hides the empty view and asks the
 * presenter for page 1. The presenter answers through the CMView callbacks: showBlockedUsers
 * appends rows, showUserUnblocked removes the unblocked row, and both then decide between the list
 * and the empty view from the adapter's total count. Requests are held in compositeSubscription,
 * which is cleared in onDestroy. The CMView callbacks this screen doesn't use have empty bodies.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityBlockedMembersBinding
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
import za.co.immedia.alchemy.ui.contentmoderation.adapters.BlockedUserAdapter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView

/**
 * The members the user has blocked (settings, "Blocked members"), each with its unblock button;
 * an empty list says so.
 */
class BlockedMembersActivity : BaseActivity(), CMView, BlockedUserAdapter.UnblockListener {

    companion object {
        /**
         * ReportedMembersActivity uses this as its page size too, so changing it changes both
         * screens.
         */
        const val PAGE_SIZE = 100
    }

    @Inject
    lateinit var cmPresenter: CMPresenter

    /**
     * The presenter adds its requests here through getCompositeSubscription; clearing it in
     * onDestroy stops answers from reaching a destroyed screen's binding.
     */
    private val compositeSubscription = CompositeSubscription()
    private lateinit var binding: ActivityBlockedMembersBinding
    /**
     * One adapter lives as long as the activity, so each answer adds to the rows already shown.
     */
    private val adapter = BlockedUserAdapter(mutableListOf())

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
        binding = ActivityBlockedMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setTitle(R.string.title_blocked_members)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.blockedMembersEmptyViewTitle.setText(R.string.cm_blocked_members_empty_title)
        binding.blockedMembersEmptyViewBody.setText(R.string.cm_blocked_members_empty_body)
        // The listener must be set before rows are shown, so that every unblock button reports
        // back to this activity.
        adapter.setUnblockListener(this)
        binding.blockedMembersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.blockedMembersRecyclerView.adapter = adapter
        // Starts with the list showing and the empty view hidden, so the empty message doesn't
        // flash while the first page loads.
        setEmptyViewVisible(false)
        // Page numbering starts at 1, and only this first page is requested.
        cmPresenter.getBlockedUsers(1, PAGE_SIZE)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes pending requests but leaves the container usable, unlike unsubscribe.
        compositeSubscription.clear()
    }

    private fun setEmptyViewVisible(visible: Boolean) {
        val state = if (visible) View.VISIBLE else View.GONE
        binding.blockedMembersEmptyView.visibility = state
        binding.blockedMembersEmptyViewTitle.visibility = state
        binding.blockedMembersEmptyViewBody.visibility = state
        // The list is always the opposite of the empty view, so exactly one of them shows.
        binding.blockedMembersRecyclerView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun onUnblockSelected(userId: String, position: Int) {
        // The position goes through the presenter and comes back in showUserUnblocked, so the row
        // removed is the one that was tapped.
        cmPresenter.unblockUser(userId, position)
    }

    override fun showEmptyView() {
        setEmptyViewVisible(true)
    }

    override fun getCompositeSubscription(): CompositeSubscription = compositeSubscription

    override fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?) {
        // A null response or a null result becomes an empty list, which adds no rows.
        val users = blockedUserResponse?.result.orEmpty()
        adapter.addItems(users)
        // Uses the adapter's total count rather than this page's size: an empty answer after
        // earlier rows still shows the list.
        setEmptyViewVisible(adapter.itemCount == 0)
    }

    override fun showUserUnblocked(position: Int) {
        adapter.removeListItem(position)
        // Removing the last row leaves 0 items, which switches to the empty view.
        setEmptyViewVisible(adapter.itemCount == 0)
    }

    /**
     * Report, device and category callbacks are part of CMView but have no use on this screen.
     */
    override fun showContentReportedDialog(reportedContent: ReportedContent?) {
    }

    override fun showReportedContent(reportedContent: List<ReportedContent>) {
    }

    override fun showReportedUsers(reportedUserResponse: ReportedUsersResponse?) {
    }

    override fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>?) {
    }

    override fun initMultiPickerWidget(reportCategories: List<ReportCategories>) {
    }

    override fun displayLoadingIndicator() {
        // The indicator is shown or hidden by the presenter around each request.
        binding.blockedMemberLoadingIndicator.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        binding.blockedMemberLoadingIndicator.visibility = View.GONE
    }
}
