/*
 * Shows a full-screen, title-less dialog about an author or publisher, built from one feed
 * segment, and lets the user open that segment's external website. All views are filled in
 * onCreate. The type argument picks the "Author" labels when it equals "Author" and the publisher
 * labels for any other value. Name, image, description and email come from the segment either way.
 * The website button appears only when the segment has a non-empty external URL, and tapping it
 * opens that URL in whatever app handles a view intent.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import za.co.immedia.alchemy.databinding.FragmentAuthorPublisherDetailBinding
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.utils.loadImage

class AboutAuthorPublisherDialog(
        private val c: Context,
        private val model: MixFeedMenuModel.Segment,
        private val type: String
) : Dialog(c) {
    /**
     * Assigned in onCreate, so reading it before onCreate has run throws.
     */
    private lateinit var binding: FragmentAuthorPublisherDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features can't be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentAuthorPublisherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the dialog fill the whole screen, anchored to the top, instead of wrapping its
        // content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.TOP)
        // Bind click listeners
        binding.icCloseImageView.setOnClickListener { dismiss() }
        binding.tvEmail.text = model.externalEmailAddress
        model.externalURL = model.externalURL

        // The match is exact and case-sensitive, so any other value, including "author", falls to
        // the publisher branch.
        if (type == "Author") {
            binding.tvName.text = model.title
            binding.btnWebsite.text = "Author Website"
            binding.tvLabelAbout.text = "About Author"
            loadImage(binding.ivAudioThumb, model.thumbImage)
            binding.tvAboutPublisher.text = model.description
            // Hiding the button when the URL is null or empty is what lets the click handler below
            // assert that the URL is non-null.
            if (model.externalURL.isNullOrEmpty()) {
                binding.btnWebsite.visibility = View.GONE
            } else {
                binding.btnWebsite.visibility = View.VISIBLE
            }
        } else {
            binding.tvName.text = model.title
            binding.btnWebsite.text = "Publisher Website"
            binding.tvLabelAbout.text = "About Publisher"
            loadImage(binding.ivAudioThumb, model.thumbImage)
            binding.tvAboutPublisher.text = model.description
            if (model.externalURL.isNullOrEmpty()) {
                binding.btnWebsite.visibility = View.GONE
            } else {
                binding.btnWebsite.visibility = View.VISIBLE
            }
        }

        binding.btnWebsite.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            var externalURL = model.externalURL!!
            if (!externalURL.startsWith("http://") && !externalURL.startsWith("https://")) {
                externalURL = "https://$externalURL"
            }
            intent.data = Uri.parse(externalURL)
            try {
                c.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }


}
