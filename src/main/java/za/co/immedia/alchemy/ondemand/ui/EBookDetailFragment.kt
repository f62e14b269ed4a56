/*
 * Shows the detail screen for one e-book item, filling the header, description, tags, author and
 * publisher rows from a MixContentModel and sending header taps to a reader. The newInstance
 * factory must set the tab and item before the view is created, because onViewCreated reads
 * mixItem directly and openWebContent needs mixTab for telemetry. Non-premium items open in
 * EpubReaderActivity, while premium items go through a subscription check and only reach
 * openWebContent once the user is subscribed. The host's action bar is hidden while this screen is
 * up and shown again in onStop if it had been showing, so the host must be a HomeActivity.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rajat.pdfviewer.PdfViewerActivity
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ComponentMixTagBinding
import za.co.immedia.alchemy.databinding.FragmentEbookDetailBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.ondemand.adapter.AuthorAdapter
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.epub.EpubReaderActivity
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener
import za.co.immedia.alchemy.utils.DateUtils
import za.co.immedia.alchemy.utils.DocumentFileType
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.helperkit.utils.TextViewUtils

class EBookDetailFragment : BaseFragment() {

    companion object {

        /**
         * Writes the tab and item straight into the new fragment's fields; no arguments Bundle is
         * used.
         */
        @JvmStatic
        fun newInstance(tab: MixedTabSettings, item: MixContentModel): EBookDetailFragment {
            val frag = EBookDetailFragment()
            frag.mixTab = tab
            frag.mixItem = item
            return frag
        }
    }

    private lateinit var binding: FragmentEbookDetailBinding
    private var mixTab: MixedTabSettings? = null
    /**
     * Starts as an empty model, so the views show its default values unless newInstance replaced
     * it.
     */
    var mixItem: MixContentModel = MixContentModel()
    private var title = ""
    /**
     * Set only when this fragment hid a visible action bar, so onStop never shows a bar that was
     * hidden before.
     */
    private var wasToolbarVisible: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEbookDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the bar was already hidden, the flag stays false and the bar is left hidden when the
        // fragment stops.
        if ((activity as HomeActivity).supportActionBar != null && (activity as HomeActivity).supportActionBar!!.isShowing) {
            wasToolbarVisible = true
            (activity as HomeActivity).supportActionBar?.hide()
        }

        // Clears the toolbar's built-in title so only toolbarTitle's text is shown.
        binding.toolbar.title = ""
        binding.toolbarTitle.text = title

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.rlTag.visibility = if (mixItem.premium) View.VISIBLE else View.GONE
        binding.playPauseButton.visibility = View.GONE
        binding.headerTitleTextView.text = mixItem.title
        binding.tvArtist.text = getPublisher(mixItem)
        binding.tvIsbn.text = mixItem.isbn


        // Takes the thumbnail of the first content entry; a null anywhere in the chain passes a
        // null URL to loadImage.
        val  imageUrl = mixItem.meta?.content?.get(0)?.image?.thumbnail
        loadImage(binding.ivAudioThumb, imageUrl)

        // Release date
        val useReleaseDate = mixItem.releaseDate
        // A null release date returns early and leaves the view's text unchanged.
        binding.tvAlbumYear.setPublishedDate(useReleaseDate)

        binding.descriptionTextView.text = mixItem.description

        binding.tagContainer.setTags(MixContentUtil.getTags(mixItem))

        // Author
        val author = mixItem.authorMixedFeedCategory
        setAuthor(author)

        // Publisher
        val publisher = mixItem.publisherMixedFeedCategory
        setPublisher(publisher)
        binding.header.setOnClickListener {

            // Premium status picks the route below: the EPUB reader for free items, the
            // subscription flow for premium ones.
            val isPremium = MixContentUtil.isPremiumContent(mixItem)
            if (isPremium && MixContentUtil.isNotLoggedIn(requireContext())) {
                MixContentUtil.showLoginDialog(
                    R.string.sign_in_to_view_premium_content,
                    (baseActivity as FragmentActivity)
                )
            }


            if (!isPremium) {
                val content = MixContentUtil.getContent(mixItem)
                openEpubReader(MixContentUtil.getContentUrl(content))
            } else {
                // The callback gets the current subscription result; subscribed users open the
                // content straight away.
                SubscriptionHelper.checkSubscription(requireActivity() as Activity) { isSubscribed ->
                    if (isSubscribed) {
                        openWebContent(mixItem)
                    } else {
                        SubscriptionPurchaseBottomSheet.newBuilder(requireActivity() as AppCompatActivity)
                            .setOnDismissDialogListener(object : OnDismissDialogListener {
                                override fun onDismiss() {
                                    // After the purchase sheet closes, the subscription state is
                                    // read again from the helper, so the content opens only if a
                                    // purchase has just become active; otherwise nothing happens.
                                    if (SubscriptionHelper.getInstance(requireActivity() as Activity).isSubscribed) {
                                        openWebContent(mixItem)
                                    }
                                }
                            })
                            .show()
                    }
                }
            }
        }

        binding.btnBuyNow.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // Requires externalURL to be non-null; the !! throws otherwise.
            val rawUrl = mixItem.externalURL!!
            val webUrl =
                if (rawUrl.startsWith("http://") || rawUrl.startsWith("https://")) rawUrl
                else "https://$rawUrl" // default to https

            intent.data = Uri.parse(webUrl)

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Joins the publisher titles with ", ", so publishers A and B give "A, B"; a null or empty
     * list gives "".
     */
    private fun getPublisher(model: MixContentModel): String {
        val list = model.publisherMixedFeedCategory
        if (list.isNullOrEmpty()) return ""

        return list.joinToString(", ") { it.title.toString() }
    }

    /**
     * Expands and collapses the description. Initially limits it to three lines unless the model is expanded.
     */
    fun setupDescriptionReadMore(
        descTextView: TextView,
        readMoreView: ImageView,
        model: MixContentModel,
        type: String
    ) {
        val resources: Resources = descTextView.context.resources
        val collapsedMaxLines: Int = 3

        // The starting line limit comes from the model's saved expanded flag, so the state
        // survives rebinding the same model.
        descTextView.maxLines = if (model.expanded) Int.MAX_VALUE else collapsedMaxLines

        // Show the "Read More" arrow only when the text is cut off or already expanded
        descTextView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // This check runs inside a global layout callback because ellipsizing is only
                    // known after the text has been measured.
                    val ellipsized: Boolean = TextViewUtils.isEllipsized(descTextView)
                    // A rotation of 180 is the "arrow up" state set on expand, so an already
                    // expanded description keeps its arrow even though its text is no longer cut
                    // off.
                    val collapsed = readMoreView.rotation == 180.0f

                    if (collapsed || ellipsized) {
                        readMoreView.visibility = View.VISIBLE
                        readMoreView.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    // Switch the state
                                    model.expanded = !model.expanded

                                    // Expanding lifts the limit to Int.MAX_VALUE and collapsing
                                    // returns it to three lines.
                                    descTextView.maxLines =
                                        if (model.expanded) Int.MAX_VALUE else collapsedMaxLines

                                    readMoreView.rotation =
                                        if (model.expanded) 180.0f // Arrow up
                                        else 0.0f                                     // Arrow down
                                }
                            }
                        )
                    } else {
                        readMoreView.visibility = View.GONE
                    }
                    // The listener removes itself after the first layout pass, so arrow visibility
                    // is decided once per setup call and is not rechecked if the text changes
                    // later.
                    descTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    private fun openEpubReader(url: String?) {
        // A null URL gives an intent with null data instead of failing here.
        startActivity(Intent(requireActivity(), EpubReaderActivity::class.java).setData(url?.let(Uri::parse)))
    }

    fun openWebContent(model: MixContentModel) {
        val content = MixContentUtil.getContent(model)
        val url = MixContentUtil.getContentUrl(content)
        // Any missing URL, content or mime type shows a toast and returns before launching
        // anything or posting telemetry.
        if (url == null || content == null || content.mimeType == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_open_url,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The mime type picks the viewer: PDFs go to PdfViewerActivity and every other type goes
        // to a custom tab.
        if (DocumentFileType.PDF == DocumentFileType.getType(content.mimeType!!)) {
            startActivity(
                PdfViewerActivity.launchPdfFromUrl(
                    baseActivity!!,
                    url,
                    content.title,
                    "",
                    false
                )
            )
        } else {
            baseActivity!!.customTabsIntent.launchUrl(baseActivity!!, Uri.parse(url))
        }

        // Telemetry
        MixContentUtil.postTelemetry(
            checkNotNull(mixTab),
            TelemetryOriginAction.Viewed,
            model.id,
            TelemetryOrigin.MixedContentItem,
            baseActivity!!
        )
    }

    private fun LinearLayout.setTags(tags: List<String>) {
        val inflater = LayoutInflater.from(context)
        // Clearing first means repeated calls replace the tags instead of adding to them.
        this.removeAllViews()

        // Add a tag view for each tag
        for (genre: String in tags) {
            val binding = ComponentMixTagBinding.inflate(inflater, null, false)
            binding.root.text = genre
            this.addView(binding.root)
        }
    }

    private fun setAuthor(tags: List<MixFeedMenuModel.Segment>?) {
        val recyclerView: RecyclerView = binding.recyclerView
        // For a null or empty list the RecyclerView gets no layout manager or adapter and stays
        // empty.
        if (!tags.isNullOrEmpty()) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = AuthorAdapter(tags) { item, type ->
                // Show the author's details
                AboutAuthorPublisherDialog(requireContext(), item, "Author").show()
            }
        }
    }

    private fun setPublisher(tags: List<MixFeedMenuModel.Segment>?) {
        val recyclerViewPublisher: RecyclerView = binding.recyclerViewPublisher
        if (!tags.isNullOrEmpty()) {
            recyclerViewPublisher.layoutManager =
                LinearLayoutManager(
                    recyclerViewPublisher.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // Reuses AuthorAdapter for publishers; only the label passed to the dialog differs.
            recyclerViewPublisher.adapter = AuthorAdapter(tags) { item, type ->
                // Show the publisher's details
                AboutAuthorPublisherDialog(requireContext(), item, "Publisher").show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Shows the bar again only if this fragment hid it, giving the host its toolbar back once
        // the screen leaves.
        if (wasToolbarVisible) (activity as HomeActivity).supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()
        // Repeats the hide from onViewCreated because onStop may have shown the bar while the
        // fragment was in the background.
        if ((activity as HomeActivity).supportActionBar != null && (activity as HomeActivity).supportActionBar!!.isShowing) {
            wasToolbarVisible = true
            (activity as HomeActivity).supportActionBar?.hide()
        }
    }

    /**
     * Tries two input patterns in turn and shows an empty string if neither yields a date.
     */
    private fun TextView.setPublishedDate(dateString: String?) {
        if (dateString == null) return

        // Format the date for display, e.g. "30 Nov 2020", falling back to the full month name format
        var prettyDate: String? =
            DateUtils.format(dateString, "yyyy-MM-dd'T'HH:mm:ss.SS", "dd MMM yyyy")
        // If the first pattern yields null, this line writes the text "null", and the fallback
        // below then overwrites it.
        text = String.format("%s", prettyDate)
        if (prettyDate == null) {
            // For example, an input without fractional seconds such as "2020-11-30T10:15:30" gives
            // "30 November 2020" when the first pattern yields null for it.
            prettyDate = DateUtils.format(dateString, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy")
            text = String.format("%s", prettyDate)
            if (prettyDate == null) {
                text = ""
            }
        }
    }

}
