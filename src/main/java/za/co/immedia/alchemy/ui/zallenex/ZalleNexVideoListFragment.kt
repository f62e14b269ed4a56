/*
 * Shows a channel's live and archived broadcasts in two lists and opens a player for the one
 * tapped, or a sign-in view when no user is signed in. The view binding, set in onCreateView, is
 * shared by every later method, so the view must exist before any fetch runs. While signed in, a
 * Timer fetches live broadcasts at once and then every minute, and each result tells the host
 * listener whether a live stream exists. The archived list loads on resume until a fetch succeeds,
 * and pull-to-refresh reloads both lists. Each tap turns the broadcast into Serializable copies
 * and passes them to ZalleNexVideoPlayer.
 */
package za.co.immedia.alchemy.ui.zallenex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallenex.android.ZalleNexCallback
import com.zallenex.android.ZalleNexClient
import com.zallenex.android.model.Broadcast
import com.zallenex.android.model.BroadcastList
import com.zallenex.android.model.BroadcastView
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentZalleNexVideoListListBinding
import za.co.immedia.alchemy.ui.chat.ApplicationErrorScreen
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.helper.AppHelper

/**
 * Fragment class to handle the view container for displaying a list of
 * live and archived broadcasts.
 */
class ZalleNexVideoListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each adapter is built on its list's first successful fetch and later fed new data through
     * updateList, so scroll state and click handling persist across polls.
     */
    private var liveAdapter: ZalleNexVideoAdapter? = null
    private var archivedAdapter: ZalleNexVideoAdapter? = null
    private lateinit var binding: FragmentZalleNexVideoListListBinding
    private val zalleNexClient = ZalleNexClient.getInstance()
    /**
     * The latest fetched results, overwritten on every successful fetch and not read elsewhere in
     * this class.
     */
    private var liveList: BroadcastList? = null
    private var archivedList: BroadcastList? = null
    /**
     * Set only through newInstance, so a fragment made any other way has null here and every
     * listener call below is skipped.
     */
    private var zallenexListener: OnZallenexStreamListener? = null
    /**
     * At most one live poll runs at a time, because startLivePolling cancels the old timer first
     * and onDestroyView cancels it.
     */
    private var timer: Timer? = null

    companion object {
        /**
         * Use this instead of the constructor so the live-stream listener is attached.
         */
        fun newInstance(zalleNexListener: OnZallenexStreamListener): ZalleNexVideoListFragment {
            val fragment = ZalleNexVideoListFragment()
            fragment.zallenexListener = zalleNexListener
            return fragment
        }
    }

    /**
     * The host is told on every successful live fetch, so it gets a call about once a minute while
     * polling runs, not just when the state changes.
     */
    interface OnZallenexStreamListener {
        fun onLiveStreamAvailable()
        fun onLiveStreamUnAvailable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZalleNexVideoListListBinding.inflate(inflater, container, false)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The spinner stays on until an archived fetch finishes, a live fetch fails, or the
        // signed-out path in onResume clears it.
        binding.swipeRefreshLayout.isRefreshing = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A signed-out user gets no polling here; onResume shows the sign-in view and starts
        // polling after a later sign-in.
        if (AppHelper.getInstance().userSignedIn) {
            startLivePolling()
        }
    }

    /** Poll live broadcasts every minute, in place of any earlier poll. */
    private fun startLivePolling() {
        timer?.cancel()
        // Delay 0 and period 60000 ms: the first fetch runs at once, then every 60 s on the
        // Timer's own thread.
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    fetchLiveBroadcasts()
                }
            }, 0L, 60000L)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppHelper.getInstance().userSignedIn) {
            // A user who signed in since the sign-in view was shown gets the lists and live polling.
            if (binding.signInEmptyView.root.visibility == View.VISIBLE) {
                binding.signInEmptyView.root.visibility = View.GONE
                binding.recyclerView2Title.visibility = View.VISIBLE
                startLivePolling()
            }
            // The archived adapter is set only on a successful fetch, so after a failure each
            // resume tries again.
            if (binding.archivedList.adapter == null) {
                // Get the top box cast list that should be displayed.
                getVideos()
            }
        } else {
            // There is nothing to load while signed out, so the spinner from onCreateView is
            // stopped.
            binding.swipeRefreshLayout.isRefreshing = false
            initErrorScreen()
        }
    }

    override fun onDestroyView() {
        // The live poll ends with the view it fills.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Refreshing the sign-in view has nothing to load, so the gesture only stops the spinner.
        if (binding.signInEmptyView.root.visibility == View.VISIBLE) {
            binding.swipeRefreshLayout.isRefreshing = false
        } else {
            fetchLiveBroadcasts()
            getVideos()
        }
    }

    /**
     * Get {@link Broadcast} from Zallenex.
     */
    private fun getVideos() {
        zalleNexClient.getArchivedBroadcasts(TenantConfig.zallenexChannelId, object :
            ZalleNexCallback<BroadcastList> {
            override fun onSuccess(result: BroadcastList?) {
                binding.swipeRefreshLayout.isRefreshing = false
                // Stored before the title and adapter are updated; a null result is not handled.
                archivedList = result!!
                // A channel with nothing archived says so in place of the archived title.
                binding.recyclerView2Title.setText(if (result.broadcasts.isEmpty()) R.string.no_results_found else R.string.zallenex_archived)
                if (archivedAdapter != null) {
                    archivedAdapter?.updateList(result.broadcasts)
                } else {
                    archivedAdapter = ZalleNexVideoAdapter(result.broadcasts,
                        object : ZalleNexVideoAdapter.OnZalleNexStreamClicked {
                            override fun playVideo(
                                broadcastView: BroadcastView,
                                broadcast: Broadcast
                            ) {
                                playVideoNow(broadcast, broadcastView)
                            }
                        })
                }
                // The layout manager and adapter are set again on every success, including when
                // the existing adapter was just updated.
                binding.archivedList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.archivedList.adapter = archivedAdapter
            }

            override fun onFailure(exception: Exception) {
                binding.swipeRefreshLayout.isRefreshing = false
                Timber.tag("TAG").e("onFailure: %s", exception.message)
            }
        });
    }

    /**
     * Unlike the archived fetch, a live success leaves the refresh spinner as it is.
     */
    private fun fetchLiveBroadcasts() {
        zalleNexClient.getLiveBroadcasts(TenantConfig.zallenexChannelId, object :
            ZalleNexCallback<BroadcastList> {
            override fun onSuccess(result: BroadcastList?) {
                binding.liveList.visibility = View.VISIBLE
                binding.recyclerView1Title.visibility = View.VISIBLE
                liveList = result!!

                if (liveAdapter != null) {
                    liveAdapter?.updateList(result.broadcasts)
                } else {
                    liveAdapter = ZalleNexVideoAdapter(result.broadcasts,
                        object : ZalleNexVideoAdapter.OnZalleNexStreamClicked {
                            override fun playVideo(
                                broadcastView: BroadcastView,
                                broadcast: Broadcast
                            ) {
                                playVideoNow(broadcast, broadcastView)
                            }
                        })
                }
                // The host hears of a live stream only when the list has entries and a listener
                // exists; a null or empty list sends onLiveStreamUnAvailable, e.g. zero broadcasts
                // leads to the unavailable call.
                if (result.broadcasts != null) {
                    if (result.broadcasts.isNotEmpty() && zallenexListener != null) {
                        zallenexListener?.onLiveStreamAvailable()
                    } else {
                        zallenexListener?.onLiveStreamUnAvailable()
                    }
                } else {
                    zallenexListener?.onLiveStreamUnAvailable()
                }
                binding.liveList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.liveList.adapter = liveAdapter
            }

            override fun onFailure(exception: Exception) {
                binding.swipeRefreshLayout.isRefreshing = false
                // A failed live fetch hides the live section and its title until a later poll
                // succeeds.
                binding.liveList.visibility = View.GONE
                binding.recyclerView1Title.visibility = View.GONE
                Timber.tag("TAG").e("onFailure: %s", exception.message)
            }
        });
    }

    /**
     * Shows the sign-in error view in place of the broadcast lists.
     */
    private fun initErrorScreen() {
        // The host must be a HomeActivity, or the cast in the next line throws.
        val screen = ApplicationErrorScreen(":" + getString(R.string.error_message_sign_in))
        screen.setErrorMessage(requireActivity() as HomeActivity, getString(R.string.error_message_sign_in))

        binding.recyclerView1Title.visibility = View.GONE
        binding.recyclerView2Title.visibility = View.GONE

        binding.signInEmptyView.root.visibility = View.VISIBLE
        // After a sign-in here, onResume finds a signed-in user with this view still visible,
        // hides it and starts polling.
        binding.signInEmptyView.actionButton.setOnClickListener(View.OnClickListener { v ->
            startActivity(Intent(activity, LoginActivity::class.java))
        })

        // Resources can be read only while the fragment is attached; when detached, the view is
        // shown without icon, text or button changes.
        if (isAdded) {
            val errorIcon: Bitmap? =
                BitmapFactory.decodeResource(resources, screen.errorIcon)
            if (errorIcon != null) {
                binding.signInEmptyView.statusIconImageView.setImageBitmap(errorIcon)
            }

            // Empty values keep the layout's default text rather than blanking it.
            if (!TextUtils.isEmpty(screen.errorMessage)) {
                binding.signInEmptyView.errorTextView.text = screen.errorMessage
            }

            // With no button text the button is hidden, so the login link is offered only when the
            // screen supplies a label.
            if (!TextUtils.isEmpty(screen.buttonText)) {
                binding.signInEmptyView.actionButton.visibility = View.VISIBLE
                binding.signInEmptyView.actionButton.text = screen.buttonText
            } else {
                binding.signInEmptyView.actionButton.visibility = View.GONE
            }
        }
    }

    /**
     * Convert model to serializable class for intent start
     */
    internal fun playVideoNow(broadcast: Broadcast, broadcastView: BroadcastView) {
        // The thumbnail and playlist URIs are stored as strings so the copies can travel as
        // Serializable extras.
        val fabrikBroadcast = FabrikBroadcast(
            broadcast.channelId,
            broadcast.id, broadcast.name,
            broadcast.description,
            broadcast.thumbnailUri.toString()
        )
        val fabrikBroadcastView = FabrikBroadcastView(
            broadcastView.status, broadcastView
                .playlistUri.toString()
        )
        val intent = Intent(requireContext(), ZalleNexVideoPlayer::class.java)
        // These extra keys must match the ones ZalleNexVideoPlayer reads.
        intent.putExtra("broadcast", fabrikBroadcast as Serializable)
        intent.putExtra("broadcast_view", fabrikBroadcastView as Serializable)
        // The URIs are also sent as separate extras, next to the string copies inside the
        // Serializable objects.
        intent.putExtra("broadcast_uri", broadcast.thumbnailUri)
        intent.putExtra("view_uri", broadcastView.playlistUri)

        startActivity(intent)
    }
}
