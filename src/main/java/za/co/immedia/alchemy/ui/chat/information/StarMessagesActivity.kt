/*
 * Shows the user's starred chat messages, loaded from the local database, and lets them open the
 * chat a message belongs to, view its attachments, search the list or unstar it. onCreate builds
 * the toolbar, the adapter and the user id, then initViews registers a receiver and loads the
 * starred list on an IO thread before handing it to the adapter on Main. The adapter reports taps
 * and long presses through the interaction interface this activity implements. A tap looks up the
 * message's group and goes through navigateToChatScreen. A long press opens a bottom sheet whose
 * only option is unstar. An "update_star_message" broadcast clears and reloads the list, and
 * onDestroy unregisters that receiver.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.adapters.StarMessageAdapter
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.ActivityStarMessagesBinding
import za.co.immedia.alchemy.databinding.BottomSheetMessageOptionsBinding
import za.co.immedia.alchemy.dlc.database.GroupDbCache
import za.co.immedia.alchemy.dlc.database.MessageDbCache
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.ui.ImagePagerActivity
import za.co.immedia.alchemy.ui.chat.bottomsheet.MessageOption
import za.co.immedia.alchemy.ui.chat.bottomsheet.MessageOptionAdapter
import za.co.immedia.alchemy.utils.PlayerActivity
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.showToast
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.utils.YouTubeHelper

/**
 * Implements the adapter's callback interface; several callbacks near the end are empty, so those
 * interactions do nothing on this screen.
 */
class StarMessagesActivity : AppCompatActivity(), StarMessageAdapter.StarChatInteractionInterface {

    /**
     * Created in initRecyclerView; setUserId, initViews and every callback use it, so it must
     * exist before any of them runs.
     */
    private lateinit var rvMessageAdapter: StarMessageAdapter
    lateinit var binding: ActivityStarMessagesBinding
    /**
     * Points at the most recently shown options sheet; the option click handler dismisses
     * whichever sheet this refers to.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Kept so onDestroy can unregister the same instance that initViews registered.
     */
    private var receiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initRecyclerView must run before setUserId and initViews, because both
        // read the lateinit adapter, and reading it earlier throws
        // UninitializedPropertyAccessException.
        setupToolbar()
        initRecyclerView()
        setUserId()
        initViews()
    }

    /**
     * Reads the stored application user through SettingsHelper and passes only its id on to the
     * adapter.
     */
    private fun setUserId() {
        val user =
            SettingsHelper(this, GsonFactory.getInstance()).getApplicationUser()
        rvMessageAdapter.setUserId(user.id)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The navigation icon and the home menu item (see onOptionsItemSelected) both lead to
        // onBackPressed.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.let {
            it.setTitle(R.string.title_star_message)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Even for the home item the method still returns whatever super returns, rather than
        // true.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        // The receiver ignores the intent's contents; any matching broadcast triggers a full
        // reload.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateStarMessage()
            }
        }
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps are not delivered to it; older versions register without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver, IntentFilter("update_star_message"),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(receiver, IntentFilter("update_star_message"))
        }

        // The scope is not tied to the activity lifecycle; the query runs on IO and the adapter is
        // updated back on Main.
        CoroutineScope(Main).launch {
            // Perform the heavy task in background IO thread.
            val messageList = withContext(IO) {
                DbHelper.getInstance().groupMessageRepo().getStarMessages()
            }
            rvMessageAdapter.addAll(messageList)
        }
    }

    private fun initRecyclerView() {
        // 1 Initialize the list adapter.
        rvMessageAdapter = StarMessageAdapter(ArrayList(), this@StarMessagesActivity)

        // 2 Wire up recyclerview, adapter and layout manager.
        binding.rvStarMessage.adapter = rvMessageAdapter
        val layoutManager = LinearLayoutManager(this)
        binding.rvStarMessage.layoutManager = layoutManager
        // These calls set up the list view's empty-state handling with binding.emptyView.
        binding.rvStarMessage.setEmptyView(binding.emptyView)
        binding.rvStarMessage.setHideIfEmpty(true)
        binding.rvStarMessage.setAnimateEmptyView(true)
        // The activity is passed as the interaction callback both through the constructor and
        // through this setter.
        rvMessageAdapter.setChatInteractionInterface(this@StarMessagesActivity)
    }

    /**
     * Builds the ChatActivity extras from the group and the tapped item and forwards any share
     * payload from this activity's own launch intent. For thread messages it then opens the thread
     * screen after a delay.
     */
    internal fun navigateToChatScreen(group: ChatGroup, chatItem: ChatItemResponse) {
        // Null when the launch intent has no EXTRA_TEXT.
        val text = if (intent != null) intent.getStringExtra(Intent.EXTRA_TEXT) else ""

        val bundle = Bundle()

        bundle.apply {
            putString("extra_chat_group_typet", group.chatGroupType)
            putString("extra_chat_group_id", group.id)
            putString("extra_chat_id", chatItem.id)
            putString("extra_chat_group_name", group.name)
            putBoolean(
                "extra_chat_group_is_read_only",
                group.isReadOnly ?: true
            )
            putString(
                "extra_chat_group_information",
                group.description
            )
            putBoolean("extra_chat_group_joined", group.isJoined ?: false)
            putString(
                "extra_chat_group_image",
                group.imageUrl
            )
            putString(
                "extra_chat_group_image_local",
                group.bundledImageName
            )
            putBoolean(
                "extra_chat_group_has_many_group",
                GroupDbCache.getInstance().hasManyGroups
            )
            putInt(
                "extra_chat_group_unread_count",
                group.unreadCount ?: 0
            )
            putBoolean("extra_has_billboard", group.hasBillboardMarketing ?: false)
            putBoolean("extra_show_group_info", group.showInfoModal ?: false)
            putString(Intent.EXTRA_TEXT, text)
        }

        // This local shadows the Activity property; action and type stay "" only when there is no
        // intent.
        val intent = intent
        var action: String? = ""
        var type: String? = ""

        intent?.let {
            action = it.action
            type = it.type
        }

        // Share data is forwarded only for ACTION_SEND with a MIME type and with a stream or text
        // extra. For example, type "image/png" with a stream puts the URI string into
        // extra_shared_image, and "application/pdf" falls through to extra_shared_file.
        if (Intent.ACTION_SEND == action && type != null) {
            if (intent.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) != null || intent.getStringExtra(
                    Intent.EXTRA_TEXT
                ) != null
            ) {
                bundle.putBoolean("extra_has_share_info", true)

                val uri =
                    intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?

                if (type == "text/plain") {
                    Timber.i("Text passed")
                    bundle.putString(
                        "extra_shared_text",
                        intent.getStringExtra(Intent.EXTRA_TEXT)
                    )
                } else if (type!!.startsWith("image/")) {
                    bundle.putString("extra_shared_image", "$uri")
                } else if (type!!.startsWith("video/")) {
                    Timber.i("Video passed")

                    bundle.putString("extra_shared_video", "$uri")
                } else if (type!!.startsWith("audio/")) {
                    Timber.i("Audio passed")

                    bundle.putString("extra_shared_audio", "$uri")
                } else {
                    Timber.i("file passed")

                    bundle.putString("extra_shared_file", "$uri")
                }
            }
        }

        // The share extras are stripped from the launch intent after being copied. A later tap on
        // this screen then finds neither text nor stream, skips the share branch and does not
        // resend the same share.
        intent.removeExtra(Intent.EXTRA_TEXT)
        intent.removeExtra(Intent.EXTRA_STREAM)

        // The group id is put under "GROUP_ID" as well as under extra_chat_group_id.
        bundle.putString("GROUP_ID", group.id)

        // A Viewed telemetry event for the group is posted before the chat screen starts.
        MixContentUtil.postTelemetry(
            TelemetryOriginAction.Viewed,
            group.id,
            TelemetryOrigin.ChatGroup,
            this,
            true
        )

        val i = Intent(this, ChatActivity::class.java)
        i.putExtras(bundle)
        startActivity(i)

        // For thread-group messages that have a parent, the thread screen starts 500 ms later so
        // it stacks above the ChatActivity just launched. It receives the parent message and the
        // tapped item's id.
        if (chatItem.groupType.equals("ThreadChatGroup")) {
            if (chatItem.parentMessage != null) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    val intent = Intent(this, ChatThreadActivity::class.java)
                    intent.putExtra("za.co.immedia.alchemy.extra.CHAT_MESSAGE", chatItem.parentMessage)
                    intent.putExtra("extra_chat_id", chatItem.id)
                    startActivity(intent)
                }, 500)
            }
        }
    }

    // Image trigger
    override fun showImageView(
        username: String,
        message: String,
        imageUrlList: ArrayList<String>,
        direction: String,
        time: String
    ) {
        val userTitle: String
        // Outbound messages are titled with the "you" string; all others use the sender's name.
        userTitle = if ("outbound".equals(direction, ignoreCase = true)) {
            getString(R.string.you)
        } else {
            username
        }
        val intent = Intent(this, ImagePagerActivity::class.java)
        intent.putExtra("za.co.immedia.alchemy.extra.TITLE", userTitle)
        intent.putExtra("za.co.immedia.alchemy.extra.DESCRIPTION", message)
        intent.putExtra("za.co.immedia.alchemy.extra.PHOTO_URLS", imageUrlList.toTypedArray())
        // The timestamp becomes the subtitle, formatted as "dd MMMM yyyy HH:mm".
        intent.putExtra("za.co.immedia.alchemy.extra.SUBTITLE", DateHelper.format(time, "dd MMMM yyyy HH:mm"))
        startActivity(intent)
    }

    /**
     * contentType is not used; the single URL is sent as a one-element list together with the
     * view-list action.
     */
    override fun showVideoView(videoUrl: String, contentType: AttachmentType) {
        val intent = Intent(this, PlayerActivity::class.java)
        intent.putExtra(
            "uri_list",
            arrayOf(videoUrl)
        )
        intent.action = "com.google.android.exoplayer.demo.action.VIEW_LIST"
        startActivity(intent)
    }

    override fun showVideoLinkView(videoUrl: String) {
        val intent: Intent
        // YouTube URLs go to the YouTube player and all others to the generic player; both receive
        // the URL under "video_url".
        intent = if (YouTubeHelper.isYoutubeUrl(videoUrl)) {
            Intent(this, YouTubeVideoPlaybackActivity::class.java)
        } else {
            Intent(this, VideoPlayerActivity::class.java)
        }
        intent.putExtra("video_url", videoUrl)
        startActivity(intent)
    }

    override fun showFileView(url: String, fileName: String) {

        // A generic ACTION_VIEW intent for the URL, wrapped in a chooser; NO_HISTORY is set on the
        // inner intent only.
        val intent = Intent(Intent.ACTION_VIEW)

        intent.data = Uri.parse(url)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY

        val chooser = Intent.createChooser(intent, "Open File")

        try {
            startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No app to open file", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * attachmentType is ignored; an attachment long press opens the same options sheet as a long
     * press on the message.
     */
    override fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int) {
        initMessageOptions(chatItemResponse)
    }

    override fun onThreadReplyClick(chatItem: ChatItemResponse) {
        val intent = Intent(this, ChatThreadActivity::class.java)
        intent.putExtra("za.co.immedia.alchemy.extra.CHAT_MESSAGE", chatItem)
        startActivity(intent)
    }

    override fun onClickChatItem(itemResponse: ChatItemResponse) {
        // The group is looked up by groupId on IO. When no group is found nothing happens;
        // otherwise, after navigating, an "update_unread_count" broadcast carries the group id.
        CoroutineScope(Main).launch {
            // Perform the heavy task in background IO thread.
            val group = withContext(IO) {
                DbHelper.getInstance().groupRepo().findById(itemResponse.groupId)
            }
            group?.let {
                navigateToChatScreen(it, itemResponse)
                sendBroadcast(Intent("update_unread_count").putExtra("GROUP_ID", it.id))
            }
        }
    }

    override fun onLongPressChatItem(itemResponse: ChatItemResponse) {
        initMessageOptions(itemResponse)
    }

    override fun onTextLongPress(chatItem: ChatItemResponse) {

    }

    fun initMessageOptions(chatItemResponse: ChatItemResponse) {
        // The options list holds only UNSTAR.
        val list = ArrayList<MessageOption>()
        list.add(MessageOption.UNSTAR)
        // This local binding belongs to the bottom sheet and shadows the activity's binding field.
        val binding = BottomSheetMessageOptionsBinding.inflate(
            layoutInflater
        )
        val contentView: View = binding.root
        // The sheet is shown first, and the adapter is attached to its list view afterwards.
        setupOptionsBottomSheetDialog(contentView)

        val messageOptionAdapter = MessageOptionAdapter(list) { messageOption ->
            bottomSheetDialog!!.dismiss()
            if (messageOption == MessageOption.UNSTAR) {
                removeFromStarMessage(chatItemResponse)
            } else {
                showToast(this, getString(R.string.please_wait))
            }
        }
        binding.optionsListView.adapter = messageOptionAdapter
    }

    private fun setupOptionsBottomSheetDialog(contentView: View) {
        // Each call creates a new dialog and overwrites the field, so the click handler dismisses
        // the latest sheet.
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog!!.setContentView(contentView)
        bottomSheetDialog!!.show()
    }

    /**
     * Updates the message cache and then removes the item from the adapter directly, without
     * reloading from the database.
     */
    private fun removeFromStarMessage(starMessage: ChatItemResponse) {
        MessageDbCache.getInstance().starMessage(starMessage)
        rvMessageAdapter.removeFromStar(starMessage)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_message, menu)
        val searchMenuItem = menu?.findItem(R.id.menu_search_view)
        searchMenuItem?.isVisible = true
        // Text and hint colors are applied to the search field's inner EditText, found through the
        // search_src_text id.
        val searchView = searchMenuItem?.actionView as SearchView
        searchView.queryHint = "Search messages"
        val commentSearchTextView = searchView.findViewById<EditText>(R.id.search_src_text)
        val color = resources.getColor(R.color.colorSearchViewEditText)
        val color2 = resources.getColor(R.color.colorSearchViewEditTextHint)
        commentSearchTextView.setTextColor(color)
        commentSearchTextView.setHintTextColor(color2)
        // Closing the search resets the filter with an empty string; returning false keeps the
        // default close behavior.
        searchView.setOnCloseListener {
            rvMessageAdapter.filter("")
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(search: String): Boolean {
                return false
            }

            // The list is filtered on every keystroke, so submitting adds nothing and returns
            // false.
            override fun onQueryTextChange(searchString: String): Boolean {
                rvMessageAdapter.filter(searchString)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    private fun updateStarMessage() {
        // The list is cleared at once, so it stays empty while the fresh query runs, and then it
        // is refilled.
        rvMessageAdapter.clearChatItems()
        CoroutineScope(Main).launch {
            // Perform the heavy task in background IO thread.
            val messageList = withContext(IO) {
                DbHelper.getInstance().groupMessageRepo().getStarMessages()
            }
            rvMessageAdapter.addAll(messageList)
        }
    }

    override fun stopAudioMessage(chatItem: ChatItemResponse) {

    }

    override fun onStreamPlay(chatItem: ChatItemResponse) {

    }

    override fun onContactCardClick(chatItemResponse: ChatItemResponse) {

    }

    override fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse) {

    }

    override fun onReplyClick(chatItem: ChatItemResponse) {

    }

    override fun onDestroy() {
        // Unregisters the receiver registered in initViews; the null check covers the case where
        // none was ever registered.
        super.onDestroy()
        receiver?.let {
            unregisterReceiver(it)
        }
    }
}
