/*
 * Shows a chosen image or video full screen with a caption box, and hands the media back to the
 * launching screen. onCreate reads the media type code and URI from the launching intent. initView
 * then picks the picture or video preview and wires the send button. Send finishes with RESULT_OK
 * and extras for the caption, the URI and a content type. The toolbar up arrow finishes with
 * RESULT_CANCELED instead.
 */
package za.co.immedia.alchemy.ui.chat

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.MediaController
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Objects
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityMediaPreviewBinding
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.utils.Utils

class ChatMediaPreviewActivity : BaseActivity() {

    /**
     * Media type code read from "extra_media_type". It is -1 when the extra is missing, which
     * shows no preview and maps to a null content type.
     */
    private var mMediaType = 0
    private var mMediaUri: String? = null

    private var binding: ActivityMediaPreviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPreviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.activityChatPreviewToolbar)
        binding!!.activityChatPreviewToolbar.setContentInsetStartWithNavigation(0)

        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The back arrow is tinted white with SRC_ATOP so it stays visible on the toolbar, which
        // holds no title.
        val upArrow: Drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)!!
        upArrow.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(upArrow)
        }

        binding!!.idCaptionEditText.setText("")
        // These extras must be read before initView, which relies on both fields.
        mMediaType = intent.getIntExtra("extra_media_type", -1)
        mMediaUri = intent.getStringExtra("extra_media_uri")

        initView()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val intent = Intent()
            // The cancel result carries an empty intent, so the caller gets no URI or caption.
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupComponent(appComponent: AlchemyComponent) {

    }

    /**
     * Codes other than 1, 2 and 4 leave both preview views as the layout sets them, but the send
     * button is still wired.
     */
    private fun initView() {

        // Media types 1 and 2 are images, 4 is video
        if (mMediaType == 1
            || mMediaType == 2
        ) {
            showPicturePreview()
        } else if (mMediaType == 4) {
            showVideoPreview()
        }

        binding!!.sendFloatingActionButton.setOnClickListener {

            val mediaDetail = Intent()
            // The caption is read at click time, so it includes any edits made after the preview
            // opened.
            mediaDetail.putExtra(
                "extra_caption_text",
                Objects.requireNonNull(binding!!.idCaptionEditText.text).toString()
            )
            mediaDetail.putExtra("extra_media_uri", mMediaUri)
            // For example, type 2 sends "image/gif", and an unknown type sends null.
            mediaDetail.putExtra("extra_media_content_type", getContentTypeForMediaType(mMediaType))
            setResult(RESULT_OK, mediaDetail)
            finish()
        }
    }

    private fun showPicturePreview() {
        binding!!.activityMediaPreviewVideoView.visibility = View.GONE
        binding!!.activityMediaPreviewImageView.visibility = View.VISIBLE
        GlideApp.with(this).load(mMediaUri)
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding!!.activityMediaPreviewImageView)
        // The keyboard is hidden only on the picture path, not for video.
        Utils.hideKeyboard(this@ChatMediaPreviewActivity)
    }

    private fun showVideoPreview() {
        binding!!.activityMediaPreviewImageView.visibility = View.GONE
        binding!!.activityMediaPreviewVideoView.visibility = View.VISIBLE

        binding!!.activityMediaPreviewVideoView.setVideoURI(Uri.parse(mMediaUri))

        val mediaController = MediaController(this)
        mediaController.setAnchorView(binding!!.activityMediaPreviewVideoView)
        binding!!.activityMediaPreviewVideoView.setMediaController(mediaController)

        // Once the video is prepared, the controls are shown and playback is set to the start;
        // nothing here starts playback.
        binding!!.activityMediaPreviewVideoView.setOnPreparedListener { mediaPlayer ->
            mediaController.show()
            mediaPlayer.seekTo(0)
        }
    }

    private fun getContentTypeForMediaType(mediaType: Int): String? {

        return when (mediaType) {
            1 -> {
                "image/jpeg"
            }
            2 -> {
                "image/gif"
            }
            4 -> {
                "video/mp4"
            }
            else -> {
                null
            }
        }
    }
}
