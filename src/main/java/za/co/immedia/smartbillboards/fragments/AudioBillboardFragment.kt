/*
 * Shows a billboard image with a pulsing audio button. Tapping the button opens a dialog whose
 * play button starts, pauses or resumes the billboard audio through the shared RewindMediaPlayerJ
 * and RewindPlaybackState singletons. The fragment registers itself as the player's state
 * listener, so stop and error callbacks reset the dialog's controls or show a toast. The dialog
 * builder assigns playControlView and playButton, and the theming and toggle methods rely on them.
 * The pulse animation runs from onResume until onPause.
 */
package za.co.immedia.smartbillboards.fragments

import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.databinding.DialogAudioPlayerBillboardBinding
import za.co.immedia.smartbillboards.databinding.FragmentAudioBinding

class AudioBillboardFragment : BaseBillboardFragment(), RewindPlayerStateListener {

    /**
     * Looper.myLooper()!! throws if the fragment is created on a thread without a looper; this
     * handler carries only the repeating animation post, so onPause can cancel it.
     */
    private val handlerAnimation: Handler = Handler(Looper.myLooper()!!)
    /**
     * Stays null when no arguments were supplied; every use reads it with safe calls.
     */
    var billboardModel: SmartBillboardModel? = null
    private lateinit var playControlView: PlayerControlView
    private lateinit var playButton: ImageView
    private lateinit var binding: FragmentAudioBinding
    private lateinit var dialogBinding: DialogAudioPlayerBillboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The "position" argument holds a string that is converted into a SmartBillboardModel.
            val item = requireArguments().getString("position")
            billboardModel = AppHelper.getInstance().convertStringToObject(item, SmartBillboardModel::class.java) as SmartBillboardModel?
            super.newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentAudioBinding.inflate(inflater, container, false)
        // Inflated only once; every dialog opened later reuses this same view tree.
        dialogBinding = DialogAudioPlayerBillboardBinding.inflate(inflater, container, false)
        // Uses the first meta entry's url, or an empty string when the model, its meta list or its
        // first entry is missing.
        val url = billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: ""
        loadBillboardImage(url, binding.billboard.billboardImageView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.audioButton.setScreenHeight(screenHeight)
        initActionButton()
    }

    private fun initActionButton() {
        val color = getColor(billboardModel?.secondaryColorHex)
        binding.audioButton.setColorFilter(color)
        binding.audioButton.setOnClickListener {
            postTelemetry(2)
            getAudioDialog(dialogBinding).show()
        }
    }

    /**
     * Each tap builds a new Dialog around the same reused layout.
     */
    private fun getAudioDialog(layout: DialogAudioPlayerBillboardBinding): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setCancelable(true)
        (layout.root.parent as? ViewGroup)?.removeView(layout.root)
        dialog.setContentView(layout.root)
        // Closing the dialog stops the shared player and clears its state, so the next open starts
        // playback from scratch.
        dialog.setOnDismissListener {
            stopMediaPlayer()
            resetAudio()
        }
        // These lateinit fields are first set here, so the toggle, theming and reset methods must
        // not run before a dialog has been built.
        playControlView = dialogBinding.audioExoController
        playButton = dialogBinding.audioPlayButton
        playButton.setOnClickListener {
            // Another stream that is already playing is stopped first, so the toggle below does
            // not pause or resume it instead of the billboard audio.
            if (RewindPlaybackState.getInstance().streamState == RewindPlaybackState.State.PLAYING && RewindPlaybackState.getInstance().streamType != RewindPlaybackState.StreamType.BILLBOARD) {
                stopMediaPlayer()
            }
            togglePlayPauseAudio()
        }
        applyButtonTheming()
        return dialog
    }

    /**
     * Does nothing without a billboard url. A null stream state starts playback, PLAYING pauses,
     * PAUSED resumes, and any other state leaves the player unchanged.
     */
    private fun togglePlayPauseAudio() {
        val billboardUrl = billboardModel?.url
        if (billboardUrl != null) {
            val state = RewindPlaybackState.getInstance().streamState
            if (state != null) {
                when (RewindPlaybackState.getInstance().streamState) {
                    RewindPlaybackState.State.PLAYING -> {
                        RewindMediaPlayerJ.getInstance().pause()
                        playButton.setImageResource(R.drawable.ic_play_icon)
                    }
                    RewindPlaybackState.State.PAUSED -> {
                        RewindMediaPlayerJ.getInstance().resume()
                        playButton.setImageResource(R.drawable.ic_pause_icon)
                    }
                    else -> {
                    }
                }
            } else {
                // play audio billboard
                playAudioBillboard(billboardUrl)
                playButton.setImageResource(R.drawable.ic_pause_icon)
            }
            applyButtonTheming()
        }
    }

    private fun applyButtonTheming() {
        val audioTertiaryColor = getColor(billboardModel?.tertiaryColorHex)
        // BlendModeColorFilter exists only from API 29 (Q); older devices use the PorterDuff mode
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            playButton.colorFilter = BlendModeColorFilter(audioTertiaryColor, BlendMode.SRC_ATOP)
        } else {
            playButton.setColorFilter(audioTertiaryColor, PorterDuff.Mode.SRC_ATOP)
        }
        // These IDs are looked up inside the controller's layout, so a custom controller layout
        // must keep them.
        playControlView.findViewById<TextView>(R.id.exo_position).setTextColor(audioTertiaryColor)
        playControlView.findViewById<TextView>(R.id.exo_duration).setTextColor(audioTertiaryColor)
        val exoProgress: DefaultTimeBar = playControlView.findViewById(R.id.exo_progress)
        exoProgress.setPlayedColor(audioTertiaryColor)
        exoProgress.setScrubberColor(audioTertiaryColor)
    }

    /**
     * Order matters: the shared state is configured before play receives it, and the controller is
     * attached only after initExoPlayer has created the player.
     */
    private fun playAudioBillboard(url: String?) {
        RewindPlaybackState.getInstance().setContainsAdvert(false)
        RewindPlaybackState.getInstance().streamType = RewindPlaybackState.StreamType.BILLBOARD
        RewindPlaybackState.getInstance().setBillboardUrl(url)
        RewindMediaPlayerJ.getInstance().initExoPlayer(context)
        RewindMediaPlayerJ.getInstance().play(RewindPlaybackState.getInstance())
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerPlayback(this)
        playControlView.player = RewindMediaPlayerJ.getInstance().exoPlayer
        playControlView.show()
    }

    private fun resetAudio() {
        // Detaching the controller stops it showing the stopped player's position.
        playControlView.player = null
        playButton.setImageResource(R.drawable.ic_play_icon)
        applyButtonTheming()
    }

    // Reveals the pulse rings one after another, hides them all and repeats every 2 seconds
    private val audioBtnAnim: Runnable = object : Runnable {
        // One cycle, traced: ring 3 appears at 700 ms, ring 2 at 1200 ms, ring 1 at 1700 ms, and
        // all three are hidden at 2000 ms, when the next cycle is due to start.
        override fun run() {
            val color = getColor(billboardModel?.secondaryColorHex)
            binding.audioButtonAnim1.setColorFilter(color)
            binding.audioButtonAnim2.setColorFilter(color)
            binding.audioButtonAnim3.setColorFilter(color)

            Handler(Looper.getMainLooper()).postDelayed({
                binding.audioButtonAnim3.visibility = View.VISIBLE
            }, 700)
            Handler(Looper.getMainLooper()).postDelayed({
                binding.audioButtonAnim2.visibility = View.VISIBLE
            }, 1200)
            Handler(Looper.getMainLooper()).postDelayed({
                binding.audioButtonAnim1.visibility = View.VISIBLE
            }, 1700)
            Handler(Looper.getMainLooper()).postDelayed({
                binding.audioButtonAnim1.visibility = View.INVISIBLE
                binding.audioButtonAnim2.visibility = View.INVISIBLE
                binding.audioButtonAnim3.visibility = View.INVISIBLE
            }, 2000)
            // Only this repeat is posted through handlerAnimation, so it is the one onPause
            // cancels.
            handlerAnimation.postDelayed(this, 2000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the first cycle at once instead of waiting 2 seconds.
        audioBtnAnim.run()
    }

    override fun onPause() {
        super.onPause()
        handlerAnimation.removeCallbacks(audioBtnAnim)
    }

    override fun onStartPlayback() {

    }

    /**
     * Called when the player stops, so the dialog falls back to the play icon and a detached
     * controller.
     */
    override fun onStopPlayback() {
        resetAudio()
    }

    private fun stopMediaPlayer() {
        RewindMediaPlayerJ.getInstance().stop()
        // Clears the shared playback state along with stopping the player.
        RewindPlaybackState.getInstance().setInstanceNull()
    }

    override fun onPausePlayback() {

    }

    override fun onResumePlayback() {

    }

    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType?): Boolean {
        // Returns false for every stream type.
        return false
    }

    override fun onPlaybackError() {
        Toast.makeText(
                context,
                R.string.toast_audio_not_available, Toast.LENGTH_LONG).show()
    }

    companion object {
        fun newInstance(position: String?): AudioBillboardFragment {
            val fragment = AudioBillboardFragment()
            val args = Bundle()
            // Stores the string under the key that onCreate reads back and converts into the
            // model.
            args.putString("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
