/*
 * Shows one video billboard page. onCreate parses the billboard model from its string argument.
 * onCreateView inflates the layout and starts loading the picture into it. onViewCreated then
 * styles the play button, wires its click and slides it up after a delay. loadInlineImage and
 * loadFallBack write into the binding, so they can run only after onCreateView has inflated it.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.databinding.FragmentVideoBinding
import za.co.immedia.smartbillboards.models.TelemetryModel

/**
 * A video billboard: its inline image (meta type 5, retried by [InlineImageRequestListener]) with
 * a play button that opens the video (meta type 4) in the device's player.
 */
class VideoBillboardFragment : BaseBillboardFragment() {

    lateinit var binding: FragmentVideoBinding
    private var billboardModel: SmartBillboardModel? = null
    /**
     * A single counter per fragment, handed to the listener of every inline image request this
     * fragment starts.
     */
    private val loadAttempts = Ref.IntRef()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            billboardModel = AppHelper.getInstance()
                .convertStringToObject(it.getString("position"), SmartBillboardModel::class.java) as SmartBillboardModel?
            newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        // A billboard with no meta entry of type 5 passes an empty url, which sends
        // loadInlineImage straight to the fallback.
        loadInlineImage(metaUrl(5) ?: "")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playPauseButton.setScreenHeight(screenHeight)
        binding.playPauseButton.setColorFilter(getColor(billboardModel?.secondaryColorHex))
        binding.playPauseButton.setOnClickListener {
            // Without a type 4 entry the tap does nothing: no telemetry is posted and no activity
            // is started.
            val video = metaUrl(4) ?: return@setOnClickListener
            // Posted before a player is looked for, so the play is counted even when no app can
            // open the video.
            postTelemetry(TelemetryModel.Telemetry_PLAY)
            try {
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(video), "video/*"))
            } catch (e: ActivityNotFoundException) {
                showToastMessage(requireContext(), "Unable to play the video right now")
            }
        }
        delayAnimation { binding.playPauseButton.slideUp() }
    }

    /**
     * Answers the url of the first meta entry of that type, or null when the model, its meta list
     * or a matching entry is missing. For entries of types 5 then 4, metaUrl(4) answers the second
     * entry's url.
     */
    private fun metaUrl(metaType: Int) = billboardModel?.smartInventoryMeta?.firstOrNull { it.metaType == metaType }?.url

    fun loadInlineImage(url: String) {
        if (url.isEmpty()) return loadFallBack()
        Glide.with(this).asBitmap().load(url)
            .listener(InlineImageRequestListener(loadAttempts, this, url))
            .into(binding.billboard.billboardImageView)
    }

    /** The billboard's first image when it has no inline one. */
    fun loadFallBack() {
        // Takes the first meta entry whatever its type; with no entries it passes an empty url.
        loadBillboardImage(billboardModel?.smartInventoryMeta?.firstOrNull()?.url ?: "", binding.billboard.billboardImageView)
    }

    fun showConfetti() {
        billboardModel?.completionText?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        fun newInstance(position: String, index: Int) = VideoBillboardFragment().apply {
            arguments = Bundle().apply {
                // onCreate reads this string back as the billboard model.
                putString("position", position)
                putInt("index", index)
            }
        }
    }
}
