/*
 * Shows two lists of broadcasts for the tenant's channel, one live and one archived, each fetched
 * through the shared ZalleNexClient. The live list is fetched on a repeating Timer started in
 * onCreate. The archived list is fetched in onResume until its RecyclerView has an adapter. A
 * swipe refresh fetches both again. Each successful callback builds its adapter once and later
 * only passes new broadcasts to updateList. Tapping an item converts the library's Broadcast and
 * BroadcastView into FabrikBroadcast and FabrikBroadcastView and opens ZalleNexVideoPlayer.
 */
package za.co.immedia.alchemy.ui.zallenex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallenex.android.ZalleNexCallback
import com.zallenex.android.ZalleNexClient
import com.zallenex.android.model.Broadcast
import com.zallenex.android.model.BroadcastList
import com.zallenex.android.model.BroadcastView
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityZalleNexVideoListBinding
import za.co.immedia.alchemy.utils.TenantConfig

class ZalleNexVideoListActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityZalleNexVideoListBinding
    /**
     * Built on the first successful fetch and then reused, so later results replace the rows
     * instead of creating a new adapter.
     */
    private var liveAdapter: ZalleNexTvVideoAdapter? = null
    private var archivedAdapter: ZalleNexTvVideoAdapter? = null
    private val zalleNexClient = ZalleNexClient.getInstance()

    /**
     * Hold the most recent result of each fetch.
     */
    private var liveList: BroadcastList? = null
    private var archivedList: BroadcastList? = null

    /**
     * Created in initViews and cancelled in onDestroy.
     */
    private var timer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZalleNexVideoListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setupToolbar()

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The spinner starts on because the archived fetch follows in onResume, and that fetch's
        // callbacks turn it off.
        binding.swipeRefreshLayout.isRefreshing = true

        binding.signInEmptyView.root.visibility = View.GONE

        initViews()

    }


    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.run {
            setTitle(R.string.tv)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    // Polls the live broadcasts once a minute, starting immediately
    private fun initViews() {
        timer = Timer()
        // A java.util.Timer runs its task on the Timer's own thread, so each fetchLiveBroadcasts
        // call starts off the main thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                fetchLiveBroadcasts()
            }
        }, 0, 1000 * 60)

    }

    private fun fetchLiveBroadcasts() {
        zalleNexClient.getLiveBroadcasts(TenantConfig.zallenexChannelId, object : ZalleNexCallback<BroadcastList> {
            override fun onSuccess(result: BroadcastList?) {
                // Made visible again on every success because a failed fetch hides the list.
                binding.liveList.visibility = View.VISIBLE
                // A null result throws here, before either the adapter or the list changes.
                liveList = result!!

                if (liveAdapter != null) {
                    liveAdapter!!.updateList(result.broadcasts)
                } else {
                    // The live adapter gets 2 as its second argument and the archived adapter gets
                    // 0; the adapter decides what that value means.
                    liveAdapter = ZalleNexTvVideoAdapter(result.broadcasts, 2, this@ZalleNexVideoListActivity,
                            object : ZalleNexTvVideoAdapter.OnZalleNexStreamClicked {
                                override fun playVideo(broadcastView: BroadcastView, broadcast: Broadcast) {
                                    playVideoNow(broadcast, broadcastView)
                                }
                            })
                }

                // The layout manager and adapter are assigned again on every success, including
                // each timed poll.
                binding.liveList.layoutManager = LinearLayoutManager(this@ZalleNexVideoListActivity, RecyclerView.VERTICAL, false)
                binding.liveList.adapter = liveAdapter
            }

            override fun onFailure(exception: Exception) {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.liveList.visibility = View.GONE
                Timber.tag("TAG").e("onFailure: %s", exception.message)
            }
        })
    }

    /**
     * Both URIs go into the Fabrik objects as strings and also travel unchanged under
     * "broadcast_uri" and "view_uri", so the player can read either form.
     */
    fun playVideoNow(broadcast: Broadcast, broadcastView: BroadcastView) {

        val fabrikBroadcast = FabrikBroadcast(broadcast.channelId, broadcast.id, broadcast.name, broadcast.description, broadcast.thumbnailUri.toString())
        val fabrikBroadcastView = FabrikBroadcastView(broadcastView.status, broadcastView.playlistUri.toString())

        val intent = Intent(this, ZalleNexVideoPlayer::class.java)
        intent.putExtra("broadcast", fabrikBroadcast)
        intent.putExtra("broadcast_view", fabrikBroadcastView)
        intent.putExtra("broadcast_uri", broadcast.thumbnailUri)
        intent.putExtra("view_uri", broadcastView.playlistUri)

        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // A null adapter means the archived fetch has not yet succeeded, so coming back after a
        // failure retries it, while coming back after a success does not fetch again.
        if (binding.archivedList.adapter == null) {
            getVideos()
        }
    }

    private fun getVideos() {

        zalleNexClient.getArchivedBroadcasts(TenantConfig.zallenexChannelId, object : ZalleNexCallback<BroadcastList> {
            override fun onSuccess(result: BroadcastList?) {
                // Only this callback and the two failure paths turn the spinner off, so a
                // successful live fetch alone leaves it spinning.
                binding.swipeRefreshLayout.isRefreshing = false
                archivedList = result!!

                if (archivedAdapter != null) {
                    archivedAdapter!!.updateList(result.broadcasts)
                } else {
                    archivedAdapter = ZalleNexTvVideoAdapter(result.broadcasts, 0, this@ZalleNexVideoListActivity,
                            object : ZalleNexTvVideoAdapter.OnZalleNexStreamClicked {
                                override fun playVideo(broadcastView: BroadcastView, broadcast: Broadcast) {
                                    playVideoNow(broadcast, broadcastView)
                                }
                            })
                }

                binding.archivedList.layoutManager = LinearLayoutManager(this@ZalleNexVideoListActivity, RecyclerView.VERTICAL, false)
                binding.archivedList.adapter = archivedAdapter
            }

            override fun onFailure(exception: Exception) {
                binding.swipeRefreshLayout.isRefreshing = false
                Timber.tag("TAG").e("onFailure: %s", exception.message)
            }
        })
    }

    override fun onDestroy() {
        // The live poll ends with the screen.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Both fetches run again, and the spinner stops when the archived call returns or the live
     * call fails.
     */
    override fun onRefresh() {
        fetchLiveBroadcasts()
        getVideos()
    }
}
