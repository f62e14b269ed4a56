/*
 * Lists the devices the user is signed in on and lets the user remove them. setupComponent injects
 * cmPresenter, and onCreate looks up the views and requests the device list. Every answer to
 * showUserDevices builds a new adapter and replaces the old one. A delete click goes to the
 * presenter, which deletes the device and requests the list again, so the screen redraws from the
 * server's answer. Requests are held in compositeSubscription, which is cleared in onDestroy.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.R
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
import za.co.immedia.alchemy.ui.contentmoderation.adapters.MyDevicesAdapter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView

/**
 * The devices the user is signed in on (settings, "My devices"), each with when it was last used
 * and a button to remove it.
 */
class MyDevicesActivity : BaseActivity(), CMView, MyDevicesAdapter.ClickListener {

    @Inject
    lateinit var cmPresenter: CMPresenter

    /**
     * The presenter adds its requests here through getCompositeSubscription.
     */
    private val compositeSubscription = CompositeSubscription()
    private lateinit var recyclerView: RecyclerView
    /**
     * Both views are looked up in onCreate before the first request, because
     * displayLoadingIndicator uses loadingIndicator straight away.
     */
    private lateinit var loadingIndicator: ProgressBar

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
        setContentView(R.layout.activity_my_devices)
        supportActionBar?.setTitle(R.string.title_my_devices)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        recyclerView = findViewById(R.id.my_devices_recycler_view)
        loadingIndicator = findViewById(R.id.my_devices_loading_indicator)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // No adapter is set until the first answer arrives, so the list stays blank while it
        // loads.
        cmPresenter.getUserDevices()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests, so no answer touches views after the screen is destroyed.
        compositeSubscription.clear()
    }

    override fun onDeleteClicked(deviceId: String, position: Int) {
        // The position is not used: the row is not removed locally, and the refreshed list
        // replaces all rows instead.
        cmPresenter.deleteUserDevice(deviceId)
    }

    override fun getCompositeSubscription(): CompositeSubscription = compositeSubscription

    /** Each answer is the whole list, so it replaces the rows shown. */
    override fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>?) {
        // A fresh adapter each time means no rows from an earlier answer are left behind.
        val adapter = MyDevicesAdapter(mutableListOf())
        adapter.setClickListener(this)
        // A null list shows no rows; this screen has no empty view.
        adapter.addItems(deviceResponseList.orEmpty())
        // Setting the adapter swaps the whole list in one step, after the new adapter already
        // holds its rows.
        recyclerView.adapter = adapter
    }

    /**
     * Report, block and category callbacks are part of CMView but have no use on this screen.
     */
    override fun showContentReportedDialog(reportedContent: ReportedContent?) {
    }

    override fun showReportedContent(reportedContent: List<ReportedContent>) {
    }

    override fun showReportedUsers(reportedUserResponse: ReportedUsersResponse?) {
    }

    override fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?) {
    }

    override fun showUserUnblocked(position: Int) {
    }

    override fun initMultiPickerWidget(reportCategories: List<ReportCategories>) {
    }

    override fun displayLoadingIndicator() {
        // Toggled by the presenter around each request, including the reload after a delete.
        loadingIndicator.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        loadingIndicator.visibility = View.GONE
    }
}
