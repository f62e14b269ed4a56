/*
 * Shows a swipeable pager of the billboard models passed in the launch intent, with a page
 * counter, close and back handling, audio control and telemetry. onCreate builds the telemetry
 * view model and the view binding, then initViews loads the list from the intent, sets each
 * model's billboard type, prepares the pager and counter, and posts action 0 telemetry for every
 * billboard. While the user swipes, the page callback posts action 1 telemetry and an analytics
 * show event whenever the visible billboard changes. On each page selection it updates the counter
 * and stops billboard audio unless the new page is an audio fragment. Close and back both go
 * through handleNavigation, which either finishes or opens home depending on the
 * launching-activity extra.
 */
package za.co.immedia.smartbillboards.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.helperkit.helper.AnalyticsHelper
import za.co.immedia.helperkit.helper.AnalyticsTracker
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.adapter.SmartBillboardAdapter
import za.co.immedia.smartbillboards.databinding.ActivitySmartBillboardsBinding
import za.co.immedia.smartbillboards.fragments.AudioBillboardFragment
import za.co.immedia.smartbillboards.models.MessageEvent
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.viewmodel.SmartBillboardViewModel

/**
 * This is the main Activity for presenting Smart Billboard content.
 */
class SmartBillboardActivity : AppCompatActivity() {

    private var billboardAdapter: SmartBillboardAdapter? = null
    /**
     * Filled from the intent in initViews and handed to the adapter as the pager's data.
     */
    private val smartBillboards: MutableList<SmartBillboardModel> = ArrayList()
    private var mAnalyticsTracker: AnalyticsTracker? = null
    private var isChatBillBoard = false
    private var launchingActivity: String? = null
    /**
     * One-based page number shown in the counter; the pager position is this value minus one.
     */
    private var mCurrentPage = 1
    private var smartBillboardViewModel: SmartBillboardViewModel? = null
    /**
     * Id of the billboard that action 1 telemetry was last posted for; it starts null, so the
     * first visible billboard always posts.
     */
    var previousBillboardId: String? = null
    private lateinit var mDeviceID: String

    private lateinit var binding: ActivitySmartBillboardsBinding

    /**
     * Initialize View elements and their respective layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used as the device identifier in every telemetry record.
        mDeviceID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The base URL is read from build config by key and cast to String, and the tenant id
        // comes from resources.
        smartBillboardViewModel = SmartBillboardViewModel(this,
            BuildConfigHelper.getBuildConfigValue(this, "FABRIK_APP_BASE_URL") as String,
            getString(R.string.tenant_id),
            null)

        binding = ActivitySmartBillboardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        mAnalyticsTracker = AnalyticsHelper.analyticsTracker
    }

    /**
     * Set up click listeners, fetch information from intent, and prepare the view pager.
     *
     */
    private fun initViews() {
        binding.closeBillboardButton.setOnClickListener {
            mAnalyticsTracker?.sendEventCampaignDismissButton()
            handleNavigation()
        }


        // The list starts empty for each new activity, so this branch loads it from the intent;
        // the else branch reuses a list that is already filled.
        if (smartBillboards.isEmpty()) {

            val intent = intent
            if (intent != null) {
                if (intent.hasExtra("is_chat_billboard")) {
                    isChatBillBoard = intent.getBooleanExtra("is_chat_billboard", false)
                }
                // For a chat billboard, stores the time it was shown under a preference key.
                if (isChatBillBoard) {
                    za.co.immedia.helperkit.utils.Settings(this)
                        .setLong("preferences.last.shown.billboard.time", System.currentTimeMillis())
                }
                // The launcher must put a serializable list of billboard models under the key held
                // in the smart_billboards_list string resource.
                smartBillboards.addAll(
                    intent.getSerializableExtra(resources.getString(R.string.smart_billboards_list)) as List<SmartBillboardModel>
                )

                // Finds the index of the billboard whose id matches the id stored in AppHelper;
                // with duplicates the last match wins. The index only decides whether the list is
                // stored below.
                var positionInList: Int? = null
                smartBillboards.forEachIndexed { index, smartBillboardModel ->
                    if (smartBillboardModel.id?.toString()
                            .equals(AppHelper.getInstance().getBillboardId())
                    ) {
                        positionInList = index
                    }
                }

                // The list is stored as the featured items response only when the stored billboard
                // is in it and this is not a chat billboard.
                if (positionInList != null) {
                    if (!isChatBillBoard) {
                        AppHelper.getInstance().setFeaturedItemsResponse(smartBillboards, this)
                    }
                }

                // navigateHome starts home and finishes, but execution carries on, so the pager
                // and counter are still set up with zero pages.
                if (smartBillboards.size == 0) {
                    navigateHome()
                }


                for (smartBillboard in smartBillboards) {
                    // Passes each model's type to its setter so the adapter can tell the billboard
                    // kinds apart.
                    smartBillboard.type?.let { smartBillboard.setBillboardType(it) }
                }

                initViewPager()
                initPageIndicator(smartBillboards.size)

            }
        } else {

            var positionInList: Int? = null
            smartBillboards.forEachIndexed { index, smartBillboardModel ->
                if (smartBillboardModel.id?.toString()
                        .equals(AppHelper.getInstance().getBillboardId())
                ) {
                    positionInList = index
                }
            }

            if (positionInList != null) {
                if (!isChatBillBoard) {
                    AppHelper.getInstance().setFeaturedItemsResponse(smartBillboards, this)
                }
            }

            if (smartBillboards.size == 0) {
                navigateHome()
            } else {
                initViewPager()
                initPageIndicator(smartBillboards.size)
            }
        }

        AppHelper.getInstance().setHasBillboards(true)

        // Read after the list is loaded; handleNavigation uses this value to choose how to leave.
        launchingActivity = intent.getStringExtra(getString(R.string.launching_activity))

        mAnalyticsTracker?.sendScreenCampaign()

        // Action 0 is posted once for every billboard at open, whichever page is visible; a null
        // id is sent as the text "null".
        for (smartBillboardModel in smartBillboards) {
            posTelemetry(0, smartBillboardModel.id.toString())
        }

    }


    private fun handleNavigation() {
        // When launched from home or chat, the activity just finishes and returns to the caller.
        // Any other value stops billboard audio first and then opens home.
        when (launchingActivity) {
            "home.activity" -> {
                finish()
            }
            "chat.activity" -> {
                finish()
            }
            else -> {
                stopAudioBillboard()
                navigateHome()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.hide()
    }

    /**
     * Prepare the adapter of the view pager that will hold the billboard contents.
     *
     */
    private fun initViewPager() {
        billboardAdapter = SmartBillboardAdapter(this, smartBillboards, isChatBillBoard)
        // Keeps up to 10 pages on each side of the current one attached.
        binding.activityFeaturedViewPager.offscreenPageLimit = 10
        // Set before the adapter is attached; on first load mCurrentPage is 1, so this requests
        // position 0.
        binding.activityFeaturedViewPager.setCurrentItem(mCurrentPage - 1)
        binding.activityFeaturedViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires many times during one swipe. Comparing with
                // previousBillboardId posts telemetry only when the visible billboard changes. The
                // analytics show event below is sent at the same point.
                val currentID = smartBillboards[position].id.toString()

                if (currentID != previousBillboardId) {
                    previousBillboardId = currentID
                    posTelemetry(1, currentID)

                    smartBillboards[position].id?.also {
                        mAnalyticsTracker?.sendEventCampaignShow(
                            it
                        )
                    }
                }

            }

            override fun onPageSelected(position: Int) {


                // Positions are zero-based and the counter is one-based: position 2 shows "3".
                updateCurrentPage(position + 1)
                // Stop audio playback when the selected page is not an audio billboard
                if (position < billboardAdapter?.itemCount ?: 0) {
                    if (billboardAdapter?.getItem(position) !is AudioBillboardFragment) {
                        stopAudioBillboard()
                        // Notifies EventBus subscribers after audio is stopped for a page that is
                        // not an audio billboard.
                        EventBus.getDefault().post(MessageEvent())
                    }
                }
            }
        })
        // The callback is registered before the adapter is set, so it is already in place when the
        // adapter is attached.
        binding.activityFeaturedViewPager.adapter = billboardAdapter
    }

    private fun posTelemetry(action: Int, idx: String?) {
        // Each record carries a GMT timestamp from DateHelper and a fresh random UUID as its
        // transaction id.
        val timeStamp = DateHelper.getGMTTImeStamp()

        val transID = UUID.randomUUID().toString()
        // Holds the device id, the action code (0 on open, 1 when a billboard becomes visible),
        // the billboard id, the timestamp and the transaction id, with the two remaining values
        // fixed at 0.
        val telemetryModel = TelemetryModel(
            mDeviceID,
            0,
            action,
            idx,
            timeStamp,
            0,
            transID
        )

        smartBillboardViewModel?.postTelemetry(telemetryModel, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one; initViews does not
        // run again, so the pager keeps its current list.
        setIntent(intent)
    }

    /**
     * Navigate to the home screen.
     *
     */
    private fun navigateHome() {
        try {
            val intent = Intent()
            // The home activity is resolved by class name at runtime, so this module has no
            // compile-time reference to it.
            intent.setClassName(this, "za.co.immedia.alchemy.ui.home.HomeActivity")
            startActivity(intent)
            finish()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Set up the page indicator with the current page and the total number of Smart Billboards.
     *
     * @param dataSourceSize Number of Smart Billboards.
     */
    private fun initPageIndicator(dataSourceSize: Int) {
        // Called once after the pager is set up; updateCurrentPage changes only the current-page
        // text afterwards.
        binding.pageIndicator.currentPage.text = mCurrentPage.toString()
        binding.pageIndicator.totalPages.text = dataSourceSize.toString()
    }

    /**
     * Set the currently presented Smart Billboard.
     *
     * @param currentPage Location of the current Smart Billboard in the view pager.
     */
    private fun updateCurrentPage(currentPage: Int) {
        mCurrentPage = currentPage
        binding.pageIndicator.currentPage.text = currentPage.toString()
    }

    private fun stopAudioBillboard() {
        // stop audio billboard and remove any dependencies on UI
        RewindPlaybackState.getInstance().also { rewindPlaybackState ->
            if ((rewindPlaybackState.streamState == RewindPlaybackState.State.PLAYING || rewindPlaybackState.streamState == RewindPlaybackState.State.PAUSED) && rewindPlaybackState.streamType == RewindPlaybackState.StreamType.BILLBOARD) {
                RewindMediaPlayerJ.getInstance().stop()
                // Clears the shared playback state once the player is stopped.
                RewindPlaybackState.getInstance().setInstanceNull()
            }
        }
    }

    /**
     * super is not called, so back never does the default finish; handleNavigation alone decides
     * where to go.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        handleNavigation()
    }
}
