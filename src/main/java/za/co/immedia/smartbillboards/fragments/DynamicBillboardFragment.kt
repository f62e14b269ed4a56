/*
 * Shows one smart billboard in a fragment: a static image, an audio clip played through
 * MediaPlayer, or a video streamed by ExoPlayer, followed by a call-to-action button or a
 * two-option poll. onCreate rebuilds the billboard from the JSON "position" argument,
 * onViewCreated loads images and styles the action button, and onResume decides whether to
 * auto-play by comparing the stored lastPlayedDate with today. onPause releases both players, so
 * each resume builds new ones, and a main-looper Handler reposts a 100 ms tick to update the
 * duration text until playback ends or is stopped. When media ends, or straight away for static
 * billboards, the button or poll is revealed; taps may first pass through WebViewActivity (request
 * 101), and survey forms return under request 0, both handled in onActivityResult. Poll answers go
 * through smartBillboardViewModel, the results are drawn on a PollProgressbar, and they can be
 * forwarded to chat channels.
 */
package za.co.immedia.smartbillboards.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.gson.Gson

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import timber.log.Timber

import za.co.immedia.commonresourcekit.component.chips.progressbar.PollProgressbar
import za.co.immedia.commonresourcekit.interfaces.PollClickListener
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.CallToAction
import za.co.immedia.helperkit.model.ChatChannels
import za.co.immedia.helperkit.model.EmailData
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.activities.SurveyForm
import za.co.immedia.smartbillboards.activities.WebViewActivity
import za.co.immedia.smartbillboards.components.ProgressDialog
import za.co.immedia.smartbillboards.databinding.FragmentVideoPlayerBinding
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.PollResults
import za.co.immedia.smartbillboards.models.Resource
import za.co.immedia.smartbillboards.models.SendChatRequest
import za.co.immedia.commonresourcekit.R as CommonResourceR

/**
 * Implements Player.Listener so ExoPlayer state changes reach onPlayerStateChanged,
 * Handler.Callback so uiUpdateHandler's duration ticks reach handleMessage, and PollClickListener
 * so taps on the poll bar reach onPollOptionClick.
 */
class DynamicBillboardFragment: BaseBillboardFragment(), Player.Listener, Handler.Callback, PollClickListener {
    /**
     * Rebuilt by initializePlayer on every video start; it is lateinit, so reading it before a
     * video has been started throws UninitializedPropertyAccessException.
     */
    private lateinit var simpleExoplayer: ExoPlayer
    /**
     * Read only by initializePlayer's seekTo and never reassigned in this class, so every video
     * build starts at position 0.
     */
    private var playbackPosition: Long = 0
    /**
     * Created in onResume for audio billboards and released in onPause through releaseMediaPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set in onCreate from the "position" argument; it stays null when there are no arguments or
     * the conversion yields null, and most reads below absorb that with ?. chains.
     */
    var billboardModel: SmartBillboardModel? = null
    private var mProgressBar: ProgressDialog? = null
    private var audioUrl: String? = null
    private var videoUrl: String? = null
    /**
     * Starts true, but onCreate overwrites it with the model's hasThirdPartyText (false for a null
     * model); with blockViaThirdPartyText it decides whether Learn More is shown at the end of
     * onResume.
     */
    var hasThirdPartyURL = true
    /**
     * Index of this billboard in the list returned by getSmartBillboards; completion handlers use
     * it to stamp lastPlayedDate on that entry for non-chat billboards.
     */
    private var billboardPosition = 0
    /**
     * Selects which stored list is stamped on completion: channel billboards matched by id when
     * true, smart billboards matched by billboardPosition when false.
     */
    private var isChatBillBoard = false
    /**
     * Set when Watch Again replays a video, so the STATE_ENDED handler does not stamp
     * lastPlayedDate again for a replay.
     */
    private var isVideoReplay = false
    /**
     * When true, call-to-action codes 1 to 5 with a secondaryUrl open WebViewActivity first
     * (request 101), and a poll billboard (code 5) shows the Survey button instead of the inline
     * poll.
     */
    var blockViaThirdPartyText = false
    var outputToChat = false
    /**
     * URL of the inline image from meta index 2 when its type is 5; when non-empty, the inline
     * image replaces the main billboard image while media plays.
     */
    private var inlineImageUrl: String? = null
    /**
     * Shared by the audio and video mute toggles; true means volume 0. onResume reapplies it to
     * each new MediaPlayer, so the user's choice survives a pause and resume.
     */
    private var isAudioMuted = false
    /**
     * One-shot guard for a blocked poll: onResume slides the button up only while this is false
     * and then sets it, so later resumes do not repeat the animation. onActivityResult sets it on
     * a successful web page and clears it on a cancelled one.
     */
    private var showPollOptions = false

    /**
     * These are Message.what codes for uiUpdateHandler, not durations: 500 tags video ticks and
     * 600 tags audio ticks, and each tick is posted with a 100 ms delay.
     */
    private val updateDuration = 500
    private val updateAudioDuration = 600
    /**
     * Set in onPause and cleared when the player reaches STATE_READY; while it is true, reaching
     * STATE_ENDED skips the completion telemetry.
     */
    private var isVideoPaused = false
    /**
     * Answer text from the last successful poll submission, kept so setQuestionText can put it in
     * the chat message.
     */
    private var selectedPollOption = ""

    /**
     * Assigned in onCreateView; every lifecycle method that touches it assumes the view has
     * already been created.
     */
    internal lateinit var binding: FragmentVideoPlayerBinding

    companion object {
        const val REQ_RESOLVE_SERVICE_MISSING = 777
        const val REQ_START_STANDALONE_PLAYER = 666

        /**
         * Stores the billboard JSON under "position", its list index and the chat flag; onCreate
         * reads these keys back by the same names, so the two must stay in step.
         */
        fun newInstance(
            position: String?,
            index: Int,
            isChatBillBoard: Boolean
        ): DynamicBillboardFragment {
            val args = Bundle()
            args.putString("position", position)
            args.putInt("billboard_position", index)
            args.putBoolean("is_chat_billboard", isChatBillBoard)
            val fragment =
                DynamicBillboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bound to the main looper with this fragment as callback, so handleMessage runs on the UI
     * thread and can write tvDuration directly.
     */
    private val uiUpdateHandler = Handler(Looper.getMainLooper(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model and flags are set only when arguments exist; otherwise billboardModel stays
        // null and hasThirdPartyURL keeps its true default.
        if (arguments != null) {
            val position = requireArguments().getString("position")
            billboardPosition = requireArguments().getInt("billboard_position")
            isChatBillBoard = requireArguments().getBoolean("is_chat_billboard")
            // convertStringToObject turns the JSON string back into a SmartBillboardModel; the
            // cast is nullable, so a null result leaves the three flags below at false.
            billboardModel = AppHelper.getInstance().convertStringToObject(
                position,
                SmartBillboardModel::class.java
            ) as SmartBillboardModel?
            hasThirdPartyURL = billboardModel?.hasThirdPartyText ?: false
            blockViaThirdPartyText = billboardModel?.blockviaThirdPartyText ?: false
            outputToChat = billboardModel?.outputToChat ?: false
            // Hands the model to BaseBillboardFragment before any view work begins.
            newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The size check guards index 2. The inline image is loaded now but its container stays
        // hidden until playback starts, which happens in onResume autoplay, Watch Again or
        // STATE_READY.
        if ((billboardModel?.smartInventoryMeta?.size ?: 0) > 2) {
            // meta type 5: inline image
            if (billboardModel?.smartInventoryMeta?.get(2)?.metaType?.equals(5)!!) {
                inlineImageUrl = billboardModel?.smartInventoryMeta?.get(2)?.url!!
                inlineImageUrl?.let {
                    loadInlineImage(it)
                }
                binding.inlineBillboardImage.root.visibility = View.GONE
            }
        }
        binding.actionButton.setScreenHeight(getScreenHeight())
        binding.tvLearnMoreTitle.text =
            billboardModel?.learnMoreTitle ?: getString(R.string.learn_more)
        // Meta index 0 supplies the main billboard image; nothing is loaded when the list is empty
        // or its url is null.
        billboardModel?.smartInventoryMeta?.firstOrNull()?.url?.let { loadImage(it) }
        // Static billboards, with neither audio nor video, show the main image at once because no
        // playback will reveal it.
        if (billboardModel?.hasAudio != true && billboardModel?.hasVideo != true) {
            binding.billboard.root.visibility = View.VISIBLE
            binding.inlineBillboardImage.root.visibility = View.GONE
        }
        // Poll visibility at creation: hidden for billboards with both video and audio, shown with
        // its two options for call-to-action 5 unless the third-party gate is on, and hidden
        // otherwise. Media billboards hide it again in onResume and bring it back when playback
        // ends.
        if (billboardModel?.hasVideo!! && billboardModel?.hasAudio!!)
            binding.pollResults.root.visibility = View.GONE
        else if (billboardModel?.callToAction == 5) {
            if (blockViaThirdPartyText)
                binding.pollResults.root.visibility = View.GONE
            else {
                binding.pollResults.root.visibility = View.VISIBLE
                billboardModel?.formOptions?.let { showPollOptions(it) }
            }
        } else
            binding.pollResults.root.visibility = View.GONE
        // Maps the call-to-action code to a button style: 1 Call, 2 Chat, 3 Email, 4 Link, 6
        // Survey. Code 5 shows Survey only behind the third-party gate and otherwise hides the
        // button so the inline poll takes its place; slideUpActionButton animates only for static
        // billboards.
        when (billboardModel?.callToAction) {
            1 -> {
                binding.actionButton.setActionButtonType(CallToAction.Call.ordinal)
                slideUpActionButton()
            }
            2 -> {
                binding.actionButton.setActionButtonType(CallToAction.Chat.ordinal)
                slideUpActionButton()
            }
            3 -> {
                binding.actionButton.setActionButtonType(CallToAction.Email.ordinal)
                slideUpActionButton()
            }
            4 -> {
                binding.actionButton.setActionButtonType(CallToAction.Link.ordinal)
                slideUpActionButton()
            }
            5 -> {
                if (!blockViaThirdPartyText) {
                    binding.actionButton.visibility = View.GONE
                } else {
                    binding.actionButton.setActionButtonType(CallToAction.Survey.ordinal)
                    slideUpActionButton()
                }
            }
            6 -> {
                binding.actionButton.setActionButtonType(CallToAction.Survey.ordinal)
                slideUpActionButton()
            }
            else ->
                binding.actionButton.visibility = View.GONE
        }

        val defaultColor = getColor("000000")
        binding.actionButton.setColorFilter(defaultColor)
        // Every tap first slides the button away. For codes 1 to 5 with the gate on and a
        // secondaryUrl, the web page opens instead and the real action runs later in
        // onActivityResult on RESULT_OK; otherwise telemetry is posted and the action runs at
        // once.
        binding.actionButton.setOnClickListener {
            binding.actionButton.slideDown()
            when (billboardModel?.callToAction) {
                1 -> {
                    if (blockViaThirdPartyText) {
                        if (billboardModel?.secondaryUrl != null) {
                            openThirdPartyWebPage()
                            return@setOnClickListener
                        }
                    }
                    postTelemetry(2)
                    openCall()
                }
                2 -> {
                    if (blockViaThirdPartyText) {
                        if (billboardModel?.secondaryUrl != null) {
                            openThirdPartyWebPage()
                            return@setOnClickListener
                        }
                    }
                    postTelemetry(2)
                    // Chat needs a signed-in user; when there is none, the toast explains why and
                    // the button slides back up so it can be tapped again.
                    if (AppHelper.getInstance().getUserSignedIn()) {
                        openChatCompetition()
                    } else {
                        requireContext().showToastMessage("Please sign in to proceed further")
                        binding.actionButton.slideUp()
                    }
                }
                3 -> {
                    if (blockViaThirdPartyText) {
                        if (billboardModel?.secondaryUrl != null) {
                            openThirdPartyWebPage()
                            return@setOnClickListener
                        }
                    }
                    postTelemetry(2)
                    sendMail()
                }
                4 -> {
                    if (blockViaThirdPartyText) {
                        if (billboardModel?.secondaryUrl != null) {
                            openThirdPartyWebPage()
                            return@setOnClickListener
                        }
                    }
                    postTelemetry(2)
                    openLink()
                }
                // With the gate off nothing happens here, because code 5 hides this button and
                // uses the inline poll instead.
                5 -> {
                    if (blockViaThirdPartyText) {
                        if (billboardModel?.secondaryUrl != null) {
                            openThirdPartyWebPage()
                            return@setOnClickListener
                        }
                    }
                }
                // showSurveyForm applies the third-party gate itself, so this case has no gate
                // check of its own.
                6 -> {
                    billboardModel?.formOptions?.let { showFormOptions(it) }
                }
            }
        }
        // Uses request 101 like the third-party gate, so a RESULT_OK from the Learn More page also
        // runs the call-to-action in onActivityResult.
        binding.btnLearnMore.setOnClickListener {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("secondary_url", billboardModel?.secondaryUrl)
            intent.putExtra("learn_more", true)
            intent.putExtra(
                "bill_board_obj",
                AppHelper.getInstance().toJson(billboardModel)
            )
            startActivityForResult(intent, 101)
        }
        // Audio: a tap while playing releases the player; otherwise it restarts the existing
        // MediaPlayer, restores the playing layout and restarts the audio tick. Video: it marks
        // the run as a replay and builds a new ExoPlayer from videoUrl.
        binding.btnWatchAgain.setOnClickListener {
            if (billboardModel?.hasAudio == true)
                if (mediaPlayer?.isPlaying == true)
                    releaseMediaPlayer()
                else {
                    binding.btnWatchAgain.visibility = View.GONE
                    binding.actionButton.slideDown()
                    binding.llDuration.visibility = View.VISIBLE
                    binding.btnAudioMute.visibility = View.VISIBLE
                    binding.pollResults.root.visibility = View.GONE
                    mediaPlayer?.start()
                    if (!inlineImageUrl.isNullOrEmpty()) {
                        binding.billboard.root.visibility = View.GONE
                        binding.inlineBillboardImage.root.visibility = View.VISIBLE
                    }
                    postTelemetry(4)
                    uiUpdateHandler.sendEmptyMessageDelayed(updateAudioDuration, 100)
                }
            else {
                if (!inlineImageUrl.isNullOrEmpty()) {
                    binding.billboard.root.visibility = View.GONE
                    binding.inlineBillboardImage.root.visibility = View.VISIBLE
                }
                // Marking the replay keeps STATE_ENDED from stamping today's date a second time.
                isVideoReplay = true
                binding.pollResults.root.visibility = View.GONE
                binding.btnWatchAgain.visibility = View.GONE
                binding.actionButton.slideDown()
                binding.exoplayerView.visibility = View.VISIBLE
                videoUrl?.let { initializePlayer(it) }
            }
        }

        // Routes by media type; for video this listener is replaced by the one set in
        // initializePlayer once a player has been built.
        binding.btnAudioMute.setOnClickListener {
            if (billboardModel?.hasVideo == true)
                muteUnMuteAudioForVideo()
            else if (billboardModel?.hasAudio == true)
                muteUnMuteAudio()
        }
    }

    /**
     * Unconditional delayed slide-up, used by the chat popup callbacks to bring the button back
     * after the popup closes.
     */
    private fun showActionButton() {
        delayAnimation {
            binding.actionButton.slideUp()
        }
    }

    /**
     * Animates only for static billboards; for audio and video the button is revealed by the
     * completion handlers instead.
     */
    private fun slideUpActionButton() {
        if (billboardModel?.hasAudio != true && billboardModel?.hasVideo != true)
            delayAnimation {
                binding.actionButton.slideUp()
            }
    }

    /**
     * Removes any fragment already tagged "dialog" and adds the transaction to the back stack, so
     * only one popup shows and Back dismisses it. The first callback plays confetti and restores
     * the button, the second only restores the button, and the popup gets the same "position" JSON
     * as this fragment.
     */
    private fun openChatCompetition() {
        activity?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            val prev = it.supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.addToBackStack(null)
            val dialogFragment = ChatCompetitionPopUp({
                showConfetti()
                showActionButton()
            }) {
                showActionButton()
            }
            val bundle = Bundle()
            bundle.putString(
                "position",
                requireArguments().getString("position")
            )
            dialogFragment.arguments = bundle
            dialogFragment.show(transaction, "dialog")
        }
    }

    /**
     * Toggles ExoPlayer volume between 1 and 0 and sets the icon for the new state; the flag flips
     * last, so the branch tests the state before the tap. Example: unmuted (false) gives volume 0,
     * the mute icon and a flag of true.
     */
    private fun muteUnMuteAudioForVideo() {
        if (isAudioMuted) {
            simpleExoplayer.volume = 1f
            binding.btnAudioMute.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_unmute
                )
            )
        } else {
            simpleExoplayer.volume = 0f
            binding.btnAudioMute.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_mute
                )
            )
        }
        isAudioMuted = !isAudioMuted
    }

    /**
     * Same toggle for the MediaPlayer, setting the left and right channels together.
     */
    private fun muteUnMuteAudio() {
        if (isAudioMuted) {
            mediaPlayer?.setVolume(1f, 1f)
            binding.btnAudioMute.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_unmute
                )
            )
        } else {
            mediaPlayer?.setVolume(0f, 0f)
            binding.btnAudioMute.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_mute
                )
            )
        }
        isAudioMuted = !isAudioMuted
    }

    /**
     * Pending audio ticks are removed first so handleMessage does not query a MediaPlayer whose
     * methods are no longer valid after release.
     */
    private fun releaseMediaPlayer() {
        uiUpdateHandler.removeMessages(updateAudioDuration)
        mediaPlayer?.release()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
     */
    private fun launchDialer(phoneNo: String) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse(getTelephoneNumber(phoneNo))
        startActivity(dialIntent)
    }

    /**
     * Prefixes tel: only when it is missing: "555" becomes "tel:555", and "tel:555" is returned
     * unchanged.
     */
    private fun getTelephoneNumber(phone: String): String {
        return if (!phone.startsWith("tel:")) "tel:$phone" else phone
    }

    /**
     * Decides on every resume whether media plays. Video and audio auto-play only while
     * isAllowAutoPlay is true (not yet played today); otherwise the static image, Watch Again and
     * the button or poll show at once. onPause released both players, so this path rebuilds them
     * each time.
     */
    override fun onResume() {
        super.onResume()
        if (billboardModel?.hasVideo == true) {
            // meta type 4: video
            if (billboardModel?.smartInventoryMeta?.get(1)?.metaType?.equals(4)!!) {
                Timber.d("Video Meta Type")
                videoUrl = billboardModel?.smartInventoryMeta?.get(1)?.url
                if (isAllowAutoPlay()) {
                    binding.exoplayerView.visibility = View.VISIBLE
                    binding.actionButton.slideDown()
                    binding.pollResults.root.visibility = View.GONE
                    videoUrl?.let { initializePlayer(it) }
                } else {
                    binding.billboard.root.visibility = View.VISIBLE
                    binding.billboard.billboardImageView.visibility = View.VISIBLE
                    binding.inlineBillboardImage.root.visibility = View.GONE
                    // Call-to-action 5 with the gate on slides the button up once, guarded by
                    // showPollOptions; with the gate off the inline poll is shown in place of the
                    // button.
                    if (billboardModel?.callToAction == 5) {
                        if (blockViaThirdPartyText) {
                            if (!showPollOptions) {
                                binding.actionButton.visibility = View.VISIBLE
                                delayAnimation {
                                    binding.actionButton.slideUp()
                                }
                                binding.pollResults.root.visibility = View.GONE
                                showPollOptions = true
                            }
                        } else {
                            binding.actionButton.slideDown()
                            billboardModel?.formOptions?.let { showPollOptions(it) }
                        }
                    } else {
                        binding.actionButton.visibility = View.VISIBLE
                        delayAnimation {
                            binding.actionButton.slideUp()
                        }
                    }
                    binding.btnWatchAgain.visibility = View.VISIBLE
                    binding.llDuration.visibility = View.GONE
                    binding.exoplayerView.visibility = View.GONE
                    binding.btnAudioMute.visibility = View.GONE
                }
            }
        } else {
            if (billboardModel?.hasAudio == true) {
                if ((billboardModel?.smartInventoryMeta?.size ?: 0) > 1) {
                    // meta type 2: audio
                    if (billboardModel?.smartInventoryMeta?.get(1)?.metaType?.equals(2)!!) {
                        binding.exoplayerView.visibility = View.GONE
                        audioUrl = billboardModel?.smartInventoryMeta?.get(1)?.url!!
                        // MediaPlayer.create prepares synchronously and returns null on failure;
                        // the ?. calls below then do nothing.
                        mediaPlayer = MediaPlayer.create(context, Uri.parse(audioUrl))
                        // On completion the listener shows the static layout, stops the audio tick
                        // and reveals the button or poll. Only non-chat billboards are stamped
                        // here, through billboardPosition in the smart billboard list, which is
                        // then saved back.
                        mediaPlayer?.setOnCompletionListener {
                            if (!it.isPlaying) {
                                binding.btnWatchAgain.visibility = View.VISIBLE
                                binding.btnAudioMute.visibility = View.GONE
                                binding.llDuration.visibility = View.GONE
                                binding.inlineBillboardImage.root.visibility = View.GONE
                                binding.billboard.root.visibility = View.VISIBLE
                                postTelemetry(7)

                                if (!isChatBillBoard) {
                                    val channels =
                                        AppHelper.getInstance().getSmartBillboards(context)
                                    billboardModel?.lastPlayedDate = getCurrentDate()
                                    channels[billboardPosition].lastPlayedDate = getCurrentDate()
                                    AppHelper.getInstance().setFeaturedItemsResponse(channels, context)
                                }
                                uiUpdateHandler.removeMessages(updateAudioDuration)
                                if (billboardModel?.callToAction == 5) {
                                    if (blockViaThirdPartyText) {
                                        binding.actionButton.visibility = View.VISIBLE
                                        delayAnimation {
                                            binding.actionButton.slideUp()
                                        }
                                    } else {
                                        binding.actionButton.slideDown()
                                        binding.pollResults.root.visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.actionButton.visibility = View.VISIBLE
                                    delayAnimation {
                                        binding.actionButton.slideUp()
                                    }
                                }
                            } else {
                                binding.btnWatchAgain.visibility = View.GONE
                                binding.btnAudioMute.visibility = View.VISIBLE
                                binding.llDuration.visibility = View.VISIBLE
                            }
                        }
                        // Auto-play path: starts the audio, shows the inline image in place of the
                        // main one when there is one, starts the 100 ms tick and reapplies the
                        // saved mute state to the new player.
                        if (isAllowAutoPlay()) {
                            mediaPlayer?.start()
                            if (!inlineImageUrl.isNullOrEmpty()) {
                                binding.inlineBillboardImage.root.visibility = View.VISIBLE
                                binding.billboard.root.visibility = View.GONE
                            } else {
                                binding.inlineBillboardImage.root.visibility = View.GONE
                                binding.billboard.root.visibility = View.VISIBLE
                            }
                            binding.btnAudioMute.visibility = View.VISIBLE
                            binding.llDuration.visibility = View.VISIBLE
                            binding.pollResults.root.visibility = View.GONE
                            postTelemetry(4)
                            uiUpdateHandler.sendEmptyMessageDelayed(updateAudioDuration, 100)
                            if (isAudioMuted) mediaPlayer?.setVolume(0f, 0f) else mediaPlayer?.setVolume(
                                1f,
                                1f
                            )
                        } else {
                            // Already played today: show the static image and Watch Again, and
                            // reveal the button, or hide it when an unblocked poll takes its
                            // place.
                            binding.inlineBillboardImage.root.visibility = View.GONE
                            binding.billboard.root.visibility = View.VISIBLE
                            binding.btnWatchAgain.visibility = View.VISIBLE
                            binding.actionButton.visibility = View.VISIBLE
                            if (billboardModel?.callToAction == 5) {
                                if (blockViaThirdPartyText) {
                                    if (!showPollOptions) {
                                        delayAnimation(binding.actionButton::slideUp)
                                        binding.pollResults.root.visibility = View.GONE
                                        showPollOptions = true
                                    }
                                } else
                                    binding.actionButton.visibility = View.GONE
                            } else
                                delayAnimation(binding.actionButton::slideUp)
                            binding.btnAudioMute.visibility = View.GONE
                            binding.llDuration.visibility = View.GONE
                        }
                    }
                }
            } else {
                // No audio or video: only the button and poll logic applies, with the same
                // one-shot guard for a blocked poll.
                binding.exoplayerView.visibility = View.GONE
                if (billboardModel?.callToAction == 5) {
                    if (blockViaThirdPartyText) {
                        if (!showPollOptions) {
                            delayAnimation(binding.actionButton::slideUp)
                            binding.pollResults.root.visibility = View.GONE
                            showPollOptions = true
                        }
                    } else
                        binding.actionButton.visibility = View.GONE
                } else
                    delayAnimation(binding.actionButton::slideUp)
            }
        }
        // Learn More appears only when the billboard has third-party text and the gate is off:
        // hasThirdPartyURL true with blockViaThirdPartyText false shows it, and flipping either
        // flag hides it.
        binding.btnLearnMore.visibility =
            if (hasThirdPartyURL && blockViaThirdPartyText.not()) View.VISIBLE else View.GONE
    }

    /**
     * Builds a MediaPlayer from audioUrl that starts once prepared and begins the tick. On
     * completion it stamps lastPlayedDate: for chat billboards on the first channel entry with the
     * same id, otherwise on the entry at billboardPosition; the updated list is saved back in both
     * cases.
     */
    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer.create(context, Uri.parse(audioUrl))
        mediaPlayer?.setOnPreparedListener {
            mediaPlayer?.start()
            uiUpdateHandler.sendEmptyMessageDelayed(updateAudioDuration, 100)
        }
        mediaPlayer?.setOnCompletionListener {
            binding.btnWatchAgain.visibility = View.VISIBLE
            binding.btnAudioMute.visibility = View.GONE
            binding.llDuration.visibility = View.GONE
            binding.inlineBillboardImage.root.visibility = View.GONE
            binding.billboard.root.visibility = View.VISIBLE
            postTelemetry(7)
            if (isChatBillBoard) {
                val chatChannels =
                    AppHelper.getInstance().getChannelBillboards(context)
                billboardModel?.lastPlayedDate = getCurrentDate()
                for (i in chatChannels.indices)
                    if (chatChannels[i].id == billboardModel?.id) {
                        chatChannels[i].lastPlayedDate = getCurrentDate()
                        break
                    }
                AppHelper.getInstance().setFeaturedChatItemsResponse(chatChannels, context)
            } else {
                val channels = AppHelper.getInstance().getSmartBillboards(context)
                billboardModel?.lastPlayedDate = getCurrentDate()
                channels[billboardPosition].lastPlayedDate = getCurrentDate()
                AppHelper.getInstance().setFeaturedItemsResponse(channels, context)
            }
            uiUpdateHandler.removeMessages(updateAudioDuration)
            if (billboardModel?.callToAction == 5) {
                if (blockViaThirdPartyText) {
                    binding.actionButton.visibility = View.VISIBLE
                    delayAnimation {
                        binding.actionButton.slideUp()
                    }
                } else {
                    binding.actionButton.slideDown()
                    binding.pollResults.root.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Auto-play is allowed when the billboard has never played or last played on another day.
     * Dates are compared as yyyy-MM-dd strings from getCurrentDate, so a stored value equal to
     * today's string blocks it and any other string allows it.
     */
    private fun isAllowAutoPlay(): Boolean {
        when {
            billboardModel?.lastPlayedDate == null -> {
                return true
            }
            billboardModel?.lastPlayedDate != null -> {
                if (billboardModel?.lastPlayedDate != getCurrentDate()) return true
            }
        }
        return false
    }

    /** load image using Glide library **/
    internal fun loadInlineImage(url: String) {
        // Skips the load when the fragment is detached or the activity is finishing, because Glide
        // rejects loads started against a destroyed activity.
        if (isAdded) {
            if (activity?.isFinishing != true) {
                binding.inlineBillboardImage.billboardImageView.visibility = View.VISIBLE
                Glide.with(binding.inlineBillboardImage.billboardImageView.context)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).into(binding.inlineBillboardImage.billboardImageView)
            }
        }
    }

    /** load image using Glide library **/
    internal fun loadImage(url: String) {
        // Same checks and settings as loadInlineImage, but the target is the main billboard image
        // view.
        if (isAdded) {
            if (activity?.isFinishing != true) {
                binding.billboard.billboardImageView.visibility = View.VISIBLE
                Glide.with(binding.billboard.billboardImageView.context)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).into(binding.billboard.billboardImageView)
            }
        }
    }

    /**
     * Loads a bundled drawable into the main image view, without the attachment checks that the
     * remote loads use.
     */
    internal fun loadFallBack() {
        Glide.with(binding.billboard.billboardImageView.context)
            .asBitmap()
            .load(R.drawable.bg_background_featured_walkthrough)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.billboard.billboardImageView)
    }

    /**
     * Releases any player already attached to the view before building a new one, so a replay does
     * not leave the old player running. Setup errors, including a URI with no path segment in
     * buildMediaSource, are caught and printed, and the mute listener below is attached either
     * way.
     */
    private fun initializePlayer(url: String) {
        try {
            binding.exoplayerView.player?.release()
            simpleExoplayer = ExoPlayer.Builder(requireContext()).build()
            preparePlayer(url)
            binding.exoplayerView.player = simpleExoplayer
            binding.exoplayerView.useController = false
            // playWhenReady starts playback as soon as enough has buffered.
            simpleExoplayer.seekTo(playbackPosition)
            simpleExoplayer.playWhenReady = true
            // Registers this fragment so state changes reach onPlayerStateChanged.
            simpleExoplayer.addListener(this)
            // Tapping the video surface toggles mute in the same way as the mute button.
            binding.exoplayerView.videoSurfaceView?.setOnClickListener {
                if (isAudioMuted) {
                    simpleExoplayer.volume = 1f
                    binding.btnAudioMute.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_audio_unmute
                        )
                    )
                } else {
                    simpleExoplayer.volume = 0f
                    binding.btnAudioMute.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_audio_mute
                        )
                    )
                }
                isAudioMuted = !isAudioMuted
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Replaces the media-type dispatch set in onViewCreated with a toggle that acts only on
        // simpleExoplayer.
        binding.btnAudioMute.setOnClickListener {
            if (isAudioMuted) {
                simpleExoplayer.volume = 1f
                binding.btnAudioMute.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_audio_unmute
                    )
                )
            } else {
                simpleExoplayer.volume = 0f
                binding.btnAudioMute.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_audio_mute
                    )
                )
            }
            isAudioMuted = !isAudioMuted
        }
    }

    /**
     * Adds the source chosen by buildMediaSource and prepares it; initializePlayer attaches the
     * player to the view afterwards.
     */
    private fun preparePlayer(videoUrl: String) {
        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri)
        simpleExoplayer.addMediaSource(mediaSource)
        simpleExoplayer.prepare()
    }

    /**
     * Drives the video UI from player state, and does nothing while the fragment is not added.
     * BUFFERING shows the spinner. READY, each time it is entered including after rebuffering,
     * posts start telemetry and begins the duration tick. ENDED passes through that same branch,
     * and then the block after the when cancels the tick and shows the end-of-video layout.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (isAdded) {
            when (playbackState) {
                ExoPlayer.STATE_BUFFERING -> {
                    // Without an inline image the main image view is hidden while buffering; with
                    // one, the inline image covers the wait.
                    if (inlineImageUrl.isNullOrEmpty()) {
                        binding.inlineBillboardImage.root.visibility = View.GONE
                        binding.billboard.billboardImageView.visibility = View.GONE
                    } else {
                        binding.inlineBillboardImage.root.visibility = View.VISIBLE
                    }
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnWatchAgain.visibility = View.GONE
                }
                ExoPlayer.STATE_READY, Player.STATE_ENDED -> {
                    if (playbackState == Player.STATE_READY) {
                        isVideoPaused = false
                        postTelemetry(4)
                    }
                    // The inline image shows only while the video is ready; at the end it is
                    // hidden again.
                    if (!inlineImageUrl.isNullOrEmpty() && playbackState == Player.STATE_READY)
                        binding.inlineBillboardImage.root.visibility = View.VISIBLE
                    else
                        binding.inlineBillboardImage.root.visibility = View.GONE
                    binding.billboard.billboardImageView.visibility = View.GONE
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnWatchAgain.visibility = View.GONE
                    binding.btnAudioMute.visibility = View.VISIBLE
                    binding.llDuration.visibility = View.VISIBLE
                    uiUpdateHandler.sendEmptyMessageDelayed(updateDuration, 100)
                }
            }
            // Runs after the when, so removeMessages here cancels the tick that was just queued
            // for STATE_ENDED above.
            if (playbackState == Player.STATE_ENDED) {
                // A pause before the end suppresses the completion telemetry until the next READY
                // clears the flag.
                if (!isVideoPaused)
                    postTelemetry(7)
                uiUpdateHandler.removeMessages(updateDuration)
                binding.llDuration.visibility = View.GONE
                binding.inlineBillboardImage.root.visibility = View.GONE
                binding.billboard.billboardImageView.visibility = View.VISIBLE
                binding.billboard.root.visibility = View.VISIBLE
                // The list is saved back even for a replay; only the date stamp is skipped.
                if (!isChatBillBoard) {
                    val channels = AppHelper.getInstance().getSmartBillboards(context)
                    if (!isVideoReplay) {
                        billboardModel?.lastPlayedDate = getCurrentDate()
                        channels[billboardPosition].lastPlayedDate = getCurrentDate()
                    }
                    AppHelper.getInstance().setFeaturedItemsResponse(channels, context)
                } else {
                    val chatChannels =
                        AppHelper.getInstance().getChannelBillboards(context)
                    if (!isVideoReplay) {
                        billboardModel?.lastPlayedDate = getCurrentDate()
                        // Chat billboards are matched by id, and only the first match is stamped.
                        for (i in chatChannels.indices)
                            if (chatChannels[i].id == billboardModel?.id) {
                                chatChannels[i].lastPlayedDate = getCurrentDate()
                                break
                            }
                    }
                    AppHelper.getInstance().setFeaturedChatItemsResponse(chatChannels, context)
                }

                binding.btnAudioMute.visibility = View.GONE
                binding.btnWatchAgain.visibility = View.VISIBLE
                binding.exoplayerView.visibility = View.GONE
                // Same reveal rule as the audio path: a blocked poll slides up the Survey button,
                // an unblocked poll shows its options, and any other code slides up the button.
                if (billboardModel?.callToAction == 5) {
                    if (blockViaThirdPartyText) {
                        binding.actionButton.visibility = View.VISIBLE
                        binding.pollResults.root.visibility = View.GONE
                        delayAnimation {
                            binding.actionButton.slideUp()
                        }
                    } else {
                        binding.pollResults.root.visibility = View.VISIBLE
                        billboardModel?.formOptions?.let { showPollOptions(it) }
                    }
                } else {
                    binding.actionButton.visibility = View.VISIBLE
                    delayAnimation {
                        binding.actionButton.slideUp()
                    }
                }

            }
        }
    }

    /**
     * An empty list shows nothing; otherwise applyPollOptionsTheme needs the first option to carry
     * at least two metadata options.
     */
    private fun showPollOptions(pollOptions: List<FormOptions>) {
        if (pollOptions.size > 0)
            applyPollOptionsTheme(pollOptions)
    }

    /**
     * Makes the poll visible and registers this fragment as its click listener. Metadata options 0
     * and 1 of the first form option become the left and right labels, each drawn at 50 so the bar
     * starts evenly split, in primary and secondary colours, with the tertiary colour (default
     * #000000) as the last argument.
     */
    private fun applyPollOptionsTheme(pollOptions: List<FormOptions>) {
        binding.pollResults.root.visibility = View.VISIBLE
        binding.pollResults.topPollResult.setPollClickListener1(this)
        val progressBarCircle: PollProgressbar = binding.pollResults.topPollResult
        pollOptions[0].metaData?.options?.let {
            progressBarCircle.setLeftOptionProgress(
                it[0], 50F,
                getColor(billboardModel?.primaryColorHex),
                getColor(billboardModel?.tertiaryColorHex ?: "#000000")
            )
            progressBarCircle.setRightOptionProgress(
                it[1], 50F,
                getColor(billboardModel?.secondaryColorHex),
                getColor(billboardModel?.tertiaryColorHex ?: "#000000")
            )
        }
    }

    /**
     * Each tick formats position and length as mm:ss/mm:ss and reposts itself 100 ms later, so the
     * loop runs until removeMessages cancels it. Seconds are the total seconds minus whole
     * minutes: 75500 ms gives 1 and 75 − 60 = 15, and a length of 200000 ms gives 03:20, so the
     * text reads 01:15/03:20. A missing player counts as 0, and any other message returns false.
     */
    override fun handleMessage(message: Message): Boolean {
        if (message.what == updateDuration) {
            val totalDuration = binding.exoplayerView.player?.duration
            val currentDuration = binding.exoplayerView.player?.currentPosition
            val duration = String.format(
                Locale.ENGLISH, "%02d:%02d/%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(currentDuration ?: 0),
                TimeUnit.MILLISECONDS.toSeconds(currentDuration ?: 0) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                currentDuration ?: 0
                            )
                        ),
                TimeUnit.MILLISECONDS.toMinutes(totalDuration ?: 0),
                TimeUnit.MILLISECONDS.toSeconds(totalDuration ?: 0) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                totalDuration ?: 0
                            )
                        )
            )
            binding.tvDuration.text = duration
            uiUpdateHandler.sendEmptyMessageDelayed(updateDuration, 100)
            return true
        } else if (message.what == updateAudioDuration) {
            // Audio ticks read the MediaPlayer, whose Int millisecond values are widened to Long
            // for TimeUnit.
            val totalDuration = mediaPlayer?.duration?.toLong()
            val currentDuration = mediaPlayer?.currentPosition?.toLong()
            val duration = String.format(
                Locale.ENGLISH, "%02d:%02d/%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(currentDuration ?: 0),
                TimeUnit.MILLISECONDS.toSeconds(currentDuration ?: 0) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                currentDuration ?: 0
                            )
                        ),
                TimeUnit.MILLISECONDS.toMinutes(totalDuration ?: 0),
                TimeUnit.MILLISECONDS.toSeconds(totalDuration ?: 0) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                totalDuration ?: 0
                            )
                        )
            )
            binding.tvDuration.text = duration
            uiUpdateHandler.sendEmptyMessageDelayed(updateAudioDuration, 100)
            return true
        }
        return false
    }

    /**
     * Picks the stream type from the last path segment: one containing mp3 or mp4 plays
     * progressively, one containing m3u8 uses HLS, and anything else is treated as DASH. For
     * example "clip.mp4" plays progressively and "manifest.mpd" falls through to DASH. A URI
     * without a path makes lastPathSegment null, and the !! then throws.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        // versionName falls back to "?" when the package lookup fails.
        val versionName = try {
            val packageInfo: PackageInfo =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        // User agent sent with every HTTP request: app name and version, then brand and model
        // joined with no separator plus the Android release in parentheses, then the tenant id
        // string.
        val userAgent: String =
            this.resources.getString(CommonResourceR.string.app_name) + "/" +
                    versionName + "; (" + Build.BRAND + Build.MODEL + "; " +
                    "Android " + Build.VERSION.RELEASE + ") " +
                    this.resources.getString(CommonResourceR.string.tenant_id)
        return when {
            uri.lastPathSegment!!.contains("mp3") ||
                    uri.lastPathSegment!!.contains("mp4") -> {
                ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            uri.lastPathSegment!!.contains("m3u8") -> {
                HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                    .createMediaSource(
                        MediaItem.fromUri(uri)
                    )
            }
            else -> {
                DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(
                        DefaultHttpDataSource.Factory().setUserAgent(
                            userAgent
                        )
                    ),
                    DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                ).createMediaSource(
                    MediaItem.fromUri(uri)
                )
            }
        }
    }

    /**
     * True when at least one activity can handle the intent, as reported by queryIntentActivities.
     */
    private fun canResolveIntent(intent: Intent): Boolean {
        val resolveInfo: List<ResolveInfo> =
            requireContext().packageManager.queryIntentActivities(intent, 0)
        return resolveInfo.isNotEmpty()
    }

    /**
     * Request 0 returns from SurveyForm with a "form_data" map, which is posted when non-empty.
     * Request 101 returns from WebViewActivity (third-party gate or Learn More): RESULT_OK posts
     * telemetry and runs the deferred call-to-action, and RESULT_CANCELED on a blocked poll clears
     * showPollOptions so onResume slides the button up again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val formData = data?.getSerializableExtra("form_data") as MutableMap<String, String>?
            if (!formData.isNullOrEmpty()) {
                val formDataList = getFormDataList(formData)
                // The map entries are posted as FormModel pairs to the billboard's apiUrl.
                postFormData(formDataList)
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                postTelemetry(2)
                when (billboardModel?.callToAction) {
                    1 -> openCall()
                    2 -> openChatCompetition()
                    3 -> sendMail()
                    4 -> openLink()
                    5 -> {
                        // Poll: sets the one-shot flag so onResume does not slide the button back
                        // up, hides the button and shows the inline poll.
                        showPollOptions = true
                        delayAnimation {
                            binding.actionButton.slideDown()
                        }
                        billboardModel?.formOptions?.let { showPollOptions(it) }
                    }
                    // Survey: forwards the form options that WebViewActivity returned and opens
                    // SurveyForm under request 0, whose result reaches the first branch above; a
                    // missing extra makes the Serializable cast throw.
                    6 -> {
                        val intent = Intent(
                            activity,
                            SurveyForm::class.java
                        )
                        intent.putExtra(
                            "form_options_list",
                            data?.getSerializableExtra("form_options_list") as Serializable
                        )
                        intent.putExtra("bill_board_obj", AppHelper.getInstance().toJson(billboardModel))
                        startActivityForResult(intent, 0)
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (billboardModel?.callToAction == 5) {
                    if (blockViaThirdPartyText)
                        showPollOptions = false
                }
            }
        }
    }


    /**
     * Releases the video player and cancels ticks for whichever media the billboard has; onDetach
     * repeats the same steps, and both are harmless when no player is attached or nothing is
     * pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (billboardModel?.hasVideo == true) {
            binding.exoplayerView.player?.release()
            uiUpdateHandler.removeMessages(updateDuration)
        }
        if (billboardModel?.hasAudio == true) {
            uiUpdateHandler.removeMessages(updateAudioDuration)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (billboardModel?.hasVideo == true) {
            binding.exoplayerView.player?.release()
            uiUpdateHandler.removeMessages(updateDuration)
        }
        if (billboardModel?.hasAudio == true) {
            uiUpdateHandler.removeMessages(updateAudioDuration)
        }
    }

    /**
     * Leaving the screen stops playback: video is marked paused, its player released and its ticks
     * cancelled, and audio is released with the duration row hidden. onResume builds new players,
     * so any later playback starts from the beginning.
     */
    override fun onPause() {
        super.onPause()
        if (billboardModel?.hasVideo == true) {
            isVideoPaused = true
            binding.exoplayerView.player?.release()
            uiUpdateHandler.removeMessages(updateDuration)
        }
        if (billboardModel?.hasAudio == true) {
            releaseMediaPlayer()
            binding.llDuration.visibility = View.GONE
        }
    }

    /**
     * The listener is removed at once so a second tap cannot submit twice; it is restored only
     * when fetching results returns null. Submission needs the first form option to carry metadata
     * options and an id.
     */
    override fun onPollOptionClick(text: CharSequence) {
        binding.pollResults.topPollResult.setPollClickListener1(null)
        billboardModel?.formOptions?.let { formOptions ->
            if(formOptions[0].metaData != null && formOptions[0].metaData?.options != null) {
                formOptions[0].id?.let {
                    binding.pollResultsLoadingIndicator.visibility = View.VISIBLE
                    postTelemetry(2)
                    sendPollOptionSelected(text.toString(), it)
                }
            }
        }
    }

    /**
     * Posts the single answer as FormModel(optionId, text) to the billboard's apiUrl and observes
     * the result on the view lifecycle. Nothing happens when apiUrl or the view model is null.
     */
    private fun sendPollOptionSelected(selectedOption: String, formOptionId: String) {
        val formOption = listOf(FormModel(formOptionId, selectedOption))
        val url: String? = billboardModel?.apiUrl
        url?.let {
            val mViewModel = smartBillboardViewModel
            mViewModel?.let { chatViewModel ->
                chatViewModel.postFormOptions(it, formOption)?.observe(
                    viewLifecycleOwner
                ) { result ->
                    when (result.status) {
                        Resource.Status.SUCCESS -> {
                            val response = result.data
                            // A 400 arrives with SUCCESS status, so the wrapped response code is
                            // checked here; it is treated as already answered and shows its error
                            // body, or a default message when that body is empty.
                            if (response?.code() == 400) {
                                response.errorBody()?.string()?.let {
                                    Timber.tag("Chat Poll Error").d(it)
                                    requireContext().showToastMessage(it.ifEmpty { "You have already submitted this poll previously" })
                                    binding.pollResultsLoadingIndicator.visibility = View.GONE
                                }
                            } else {
                                // Any other successful response stores the answer for the chat
                                // message, fetches the aggregated results and posts telemetry 3.
                                selectedPollOption = selectedOption
                                getPollResults()
                                postTelemetry(3)
                            }
                        }
                        Resource.Status.ERROR -> {
                            // The error message is shown and the loader hidden only when a message
                            // is present.
                            result.message?.let {
                                requireContext().showToastMessage(it)
                                binding.pollResultsLoadingIndicator.visibility = View.GONE
                            }
                        }
                        null -> TODO()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Fetches aggregated results from the same apiUrl. A null result restores the click listener
     * and hides the loader so the user can try again.
     */
    private fun getPollResults() {
        val apiUrl: String? = billboardModel?.apiUrl
        apiUrl?.let {
            val chatViewModel = smartBillboardViewModel
            chatViewModel?.getPollResults(it)?.observe(
                viewLifecycleOwner
            ) { result ->
                result?.let {
                    showPollResults(result)
                } ?: kotlin.run {
                    binding.pollResults.topPollResult.setPollClickListener1(this)
                    binding.pollResultsLoadingIndicator.visibility = View.GONE
                    requireContext().showToastMessage("Unable to retrieve options. Please try again later")
                }
            }
        }
    }

    private fun showPollResults(pollResults: PollResults?) {
        showResultsView()
        binding.pollResultsLoadingIndicator.visibility = View.GONE
        pollResults?.let {
            initProgressBars(it)
        }
    }

    /**
     * Learn More is hidden so the results take its place.
     */
    private fun showResultsView() {
        binding.btnLearnMore.visibility = View.GONE
        binding.pollResults.root.visibility = View.VISIBLE
    }

    private fun initProgressBars(pollResults: PollResults) {
        val resultCount = pollResults.resultCount
        val topPoll = binding.pollResults.topPollResult
        initPollResult(topPoll, pollResults, resultCount)
    }

    /**
     * Each side's label is its share of resultCount as a rounded percentage, while the bar value
     * is the raw count: 3 of 8 votes gives 37.5, labelled "38%" with value 3, and 5 of 8 gives
     * "63%" with value 5. A null pollResults list leaves both sides undrawn.
     */
    private fun initPollResult(
        resultProgressBar: PollProgressbar,
        result: PollResults,
        resultCount: Int
    ) {
        val primaryColor = getColor(billboardModel?.primaryColorHex)
        val secondaryColor = getColor(billboardModel?.secondaryColorHex)
        val tertiaryColor = getColor(billboardModel?.tertiaryColorHex ?: "#000000")
        // Clears the title before the results are drawn.
        resultProgressBar.setTitleText("", 0)
        val leftPollResult = result.pollResults?.get(0)
        val leftSideProgressValue =
            leftPollResult?.let { getProgressValue(it.results, resultCount).roundToInt() }
        leftPollResult?.results?.toFloat()?.let {
            resultProgressBar.setLeftOptionProgress(
                "$leftSideProgressValue%",
                it, primaryColor, tertiaryColor
            )
        }

        val rightPollResult = result.pollResults?.get(1)
        val rightSideProgressValue =
            rightPollResult?.let { getProgressValue(it.results, resultCount).roundToInt() }
        rightPollResult?.results?.toFloat()?.let {
            resultProgressBar.setRightOptionProgress(
                "$rightSideProgressValue%",
                it, secondaryColor, tertiaryColor
            )
        }
        setQuestionText(resultProgressBar, primaryColor, secondaryColor)
    }

    /**
     * Relabels both sides with the option names. For billboards that output to chat and carry a
     * type 3 meta at index 1, the answer is then forwarded: that meta's url holds ChatChannels
     * JSON, and the message is "1. " plus the question, a newline, the answer, two newlines and
     * the chat keyword; for example "Tea or coffee?", answer "Tea" and keyword "drinks" give those
     * three parts on separate lines.
     */
    private fun setQuestionText(
        resultProgressBar: PollProgressbar,
        primaryColor: Int,
        secondaryColor: Int
    ) {
        billboardModel?.formOptions?.let { formOptions ->
            val options = formOptions[0].metaData?.options
            options?.let {
                resultProgressBar.setLeftOptionName(options[0], primaryColor)
                resultProgressBar.setRightOptionName(options[1], secondaryColor)
            }
            if (billboardModel?.outputToChat == true) {
                // meta type 3: chat channels to forward the poll answer to
                if (billboardModel?.smartInventoryMeta?.getOrNull(1)?.metaType == 3) {
                    val loadingMessage = getString(R.string.please_wait)
                    showProgressDialog(loadingMessage)
                    val smartInventoryMeta: ChatChannels =
                        Gson().fromJson(
                            billboardModel?.smartInventoryMeta?.get(1)?.url,
                            ChatChannels::class.java
                        )
                    val pollMessage =
                        "1. ${formOptions[0].text}\n$selectedPollOption\n\n"
                    Timber.tag("Chat Poll Message:").d(pollMessage)
                    // One sendChat per channel; the empty observers ignore the replies, and the
                    // progress dialog is dismissed right after the requests are issued rather than
                    // when they complete.
                    for (item in smartInventoryMeta.chatChannels!!) {
                        smartBillboardViewModel?.sendChat(
                            SendChatRequest(
                                pollMessage + smartInventoryMeta.chatKeyword,
                                item.id
                            )
                        )?.observe(viewLifecycleOwner) { }
                    }
                    hideProgressDialog()
                    // billboardModel is non-null here because outputToChat was read as true; the
                    // id is recorded through AppHelper before the confetti plays.
                    AppHelper.getInstance().setBillboardId(billboardModel!!.id)
                    showConfettiBurst()
                }
            }
        }
    }

    /**
     * Creates the dialog once and then reuses it; the message is applied only at creation, so a
     * later call with different text while a dialog exists still shows the old text.
     */
    fun showProgressDialog(loadingTextMessage: String) {
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(requireContext(), loadingTextMessage).apply {
                setCanceledOnTouchOutside(false)
            }
        }
        mProgressBar?.show()
    }

    /**
     * Dismisses and drops the dialog, so the next showProgressDialog builds a new one with its own
     * message.
     */
    fun hideProgressDialog() {
        if (mProgressBar != null) {
            mProgressBar?.dismiss()
            mProgressBar = null
        }
    }

    /**
     * Shows completionText above the burst, or hides the text view when there is none. The burst
     * fires 325 squares and circles in five colours from the point (450, 0), in directions from 0
     * to 359 degrees at speeds 1 to 5, fading over 3750 ms.
     */
    private fun showConfettiBurst() {
        binding.confettiBurst.root.visibility = View.VISIBLE
        if(billboardModel?.completionText != null){
            binding.confettiBurst.texView.text = billboardModel?.completionText
        }else{
            binding.confettiBurst.texView.visibility = View.GONE
        }
        val width =
            binding.confettiBurst.confettiView.layoutParams.width
        val height =
            binding.confettiBurst.confettiView.layoutParams.height
        binding.confettiBurst.confettiView
            .build()
            .addColors(
                ContextCompat.getColor(requireContext(), R.color.lt_pink),
                ContextCompat.getColor(requireContext(), R.color.lt_orange),
                ContextCompat.getColor(requireContext(), R.color.lt_yellow),
                ContextCompat.getColor(requireContext(), R.color.lt_green),
                ContextCompat.getColor(requireContext(), R.color.lt_blue)
            )
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(3750L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(
                450f,
                0f
            )
            .burst(325)
    }

    private fun showFormOptions(formOptions: List<FormOptions>) {
        showSurveyForm(formOptions)
    }

    /**
     * With the gate on and a secondaryUrl, opens WebViewActivity under request 101 and passes the
     * form options along so onActivityResult can forward them to SurveyForm; otherwise it posts
     * telemetry and opens SurveyForm directly under request 0.
     */
    private fun showSurveyForm(formOptions: List<FormOptions>) {
        if (blockViaThirdPartyText) {
            if (billboardModel?.secondaryUrl != null) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("secondary_url", billboardModel?.secondaryUrl)
                        intent.putExtra(
                            "form_options_list",
                            formOptions as Serializable
                        )
                intent.putExtra(
                    "bill_board_obj",
                    AppHelper.getInstance().toJson(billboardModel)
                )
                startActivityForResult(intent, 101)
                return
            }
        }
        postTelemetry(2)
        val intent = Intent(activity, SurveyForm::class.java)
        intent.putExtra("form_options_list", formOptions as Serializable)
        intent.putExtra("bill_board_obj", AppHelper.getInstance().toJson(billboardModel))
        startActivityForResult(intent, 0)
    }

    /**
     * Posts survey answers to apiUrl; only a SUCCESS status posts telemetry, and a failure is not
     * shown to the user.
     */
    private fun postFormData(formData: List<FormModel>) {
        val apiUrl: String? = billboardModel?.apiUrl
        apiUrl?.let {
            smartBillboardViewModel?.postFormOptions(it, formData)?.observe(
                viewLifecycleOwner
            ) { result ->
                if (Resource.Status.SUCCESS == result.status) {
                    postTelemetry(3)
                }
            }
        }
    }

    /**
     * Turns each map entry into FormModel(key, value) in the map's iteration order, so an empty
     * map gives an empty list; the JSON form is printed to standard output.
     */
    private fun getFormDataList(map: Map<String, String>): List<FormModel> {
        val returnData: MutableList<FormModel> = ArrayList()
        for ((key, value) in map) {
            returnData.add(FormModel(key, value))
        }
        val json = AppHelper.getInstance().toJson(returnData)
        println(json)
        return returnData
    }

    /**
     * Same burst as showConfettiBurst, used as the chat popup's success callback.
     */
    private fun showConfetti() {
        binding.confettiBurst.root.visibility = View.VISIBLE
        if(billboardModel?.completionText != null){
            binding.confettiBurst.texView.text = billboardModel?.completionText
        }else{
            binding.confettiBurst.texView.visibility = View.GONE
        }
        val width =
            binding.confettiBurst.confettiView.layoutParams.width
        val height =
            binding.confettiBurst.confettiView.layoutParams.height
        binding.confettiBurst.confettiView
            .build()
            .addColors(
                ContextCompat.getColor(requireContext(), R.color.lt_pink),
                ContextCompat.getColor(requireContext(), R.color.lt_orange),
                ContextCompat.getColor(requireContext(), R.color.lt_yellow),
                ContextCompat.getColor(requireContext(), R.color.lt_green),
                ContextCompat.getColor(requireContext(), R.color.lt_blue)
            )
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(3750L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(
                450f,
                0f
            )
            .burst(325)
    }

    /**
     * Today's date in the default time zone as yyyy-MM-dd; isAllowAutoPlay and the completion
     * handlers compare and store this exact string.
     */
    private fun getCurrentDate(): String {
        val dateS = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
            Calendar.getInstance().time
        )
        return dateS
    }

    /**
     * Share of maxValue as a percentage: 3 of 8 gives 37.5. The division is in Double, so a zero
     * maxValue yields NaN or Infinity instead of throwing ArithmeticException.
     */
    private fun getProgressValue(value: Int, maxValue: Int): Double {
        return value / maxValue.toDouble() * 100
    }

    private fun openLink() {
        val intent = Intent(Intent.ACTION_VIEW)
        val url = billboardModel!!.url!!
        intent.data = Uri.parse(
            if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url" else url
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The result comes back under request 101, where RESULT_OK runs the call-to-action that was
     * deferred.
     */
    private fun openThirdPartyWebPage() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("secondary_url", billboardModel?.secondaryUrl)
        intent.putExtra("bill_board_obj", AppHelper.getInstance().toJson(billboardModel))
        startActivityForResult(intent, 101)
    }

    /**
     * Here billboardModel.url holds EmailData JSON. ACTION_SENDTO with a bare mailto: keeps the
     * choice to email apps, the recipient, subject and body go in extras with empty strings for a
     * missing subject or body, and the user picks an app from a chooser.
     */
    private fun sendMail() {
        val gson = Gson()
        val emailData: EmailData = gson.fromJson(billboardModel?.url, EmailData::class.java)
        val mIntent = Intent()
        mIntent.action = Intent.ACTION_SENDTO
        mIntent.type = "text/plain"
        mIntent.data = Uri.parse("mailto:")
        mIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailData.mailTo.toString()))
        mIntent.putExtra(Intent.EXTRA_SUBJECT, emailData.subject ?: "")
        mIntent.putExtra(Intent.EXTRA_TEXT, emailData.prefillBody ?: "")
        startActivity(Intent.createChooser(mIntent, null))
    }

    /**
     * A null or empty url shows a toast instead of opening the dialer.
     */
    private fun openCall() {
        val phonenum = billboardModel?.url
        if (phonenum.isNullOrEmpty()) {
            requireContext().showToastMessage("Unable to call right now")
        } else {
            launchDialer(phonenum)
        }
    }
}
