/*
 * onViewCreated builds the tab list from the tenant settings, wires the search box and the pager,
 * observes the view model and asks for the full group list. Each server reply is written to
 * GroupDbCache, and showGroups then refills every tab from the database's group repository.
 * fromDate is set when the full list arrives, each onResume asks for the changes since then, and
 * taps and long presses on groups go back to the view model as join, leave and mute requests.
 */
package za.co.immedia.alchemy.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.adapters.ChatSearchAdapter
import za.co.immedia.alchemy.adapters.GroupExpandableAdapter
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.FragmentChatGroupsBinding
import za.co.immedia.alchemy.databinding.FragmentChatTabsGroupsBinding
import za.co.immedia.alchemy.dlc.database.GroupDbCache
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.chat.information.ChatActivity
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The chat list: the groups the server offers, one tab per kind (or one tab for all chats), each
 * split into the joined groups and those still to join. Tapping a group opens its chat screen.
 */
class ChatGroupsTabsFragment : BaseFragment(), GroupExpandableAdapter.ChatGroupSelectedListener,
    GroupExpandableAdapter.ChatGroupListener, ChatSearchAdapter.OnSearchItemClickListener {

    /**
     * Scoped to this fragment and set in onViewCreated; touching it earlier throws because it is
     * lateinit.
     */
    lateinit var chatsViewModel: ChatsViewModel
    /** The date the group changes are asked from. */
    var fromDate: String? = null
    var canBackPressed = true
    /**
     * When the latest changes request was made, in the same UTC format as fromDate. It becomes
     * fromDate only when the reply has no next page, so if pages remain, the next onResume asks
     * again from the older date and nothing in between is skipped.
     */
    private var changesAskedAt: String? = null

    private lateinit var binding: FragmentChatTabsGroupsBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * String resource ids that are both the tab titles and the key showGroups uses to pick each
     * tab's query; a tab's page index is its position here.
     */
    private val tabs = ArrayList<Int>()
    /**
     * One adapter per page index, made on first use by adapterFor, so showGroups can fill a page
     * before the pager binds it and a rebound page gets back its data.
     */
    private val pageAdapters = HashMap<Int, GroupExpandableAdapter>()
    private var searchJob: Job? = null
    private lateinit var searchAdapter: ChatSearchAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatTabsGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatsViewModel = ViewModelProvider(this)[ChatsViewModel::class.java]
        // onViewCreated runs again when the view is recreated while this fragment object lives on,
        // so without clearing the tabs would be added twice.
        tabs.clear()
        // The single tab's id matches no kind in showGroups, so it falls through to the query for
        // all chat groups.
        if (TenantConfig.hasOneTabForAllChats) {
            tabs.add(R.string.chat_groups)
        } else {
            tabs.addAll(listOf(R.string.chat_tab_direct, R.string.chat_tab_channels, R.string.chat_tab_threads))
        }
        binding.rvSearch.visibility = View.GONE
        binding.listSearchEmptyView.visibility = View.GONE
        searchAdapter = ChatSearchAdapter(emptyList(), requireContext(), "", this)
        binding.rvSearch.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearch.adapter = searchAdapter
        // The stored messages are searched once typing pauses; a newer input cancels the wait.
        binding.etSearchOndemand.doAfterTextChanged { text ->
            searchJob?.cancel()
            // Runs in the view's lifecycle scope, so a pending search is cancelled when the view
            // is destroyed; a null text is searched as an empty string.
            searchJob = viewLifecycleOwner.lifecycleScope.launch { searchMessagesAfterDelay(this@ChatGroupsTabsFragment, text?.toString() ?: "") }
        }
        binding.ivClearSearch.setOnClickListener { binding.etSearchOndemand.setText("") }
        binding.loginView.root.visibility = View.GONE
        binding.emptyView.root.visibility = View.GONE
        binding.emptyViewMember.root.visibility = View.GONE
        binding.viewPager.adapter = PagesAdapter()
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.setText(tabs[position]) }.attach()
        // Only when a channels tab exists, which rules out the single-tab layout; false jumps
        // there without the scroll animation.
        if (TenantConfig.shouldLandOnChannels && tabs.contains(R.string.chat_tab_channels)) {
            binding.viewPager.setCurrentItem(tabs.indexOf(R.string.chat_tab_channels), false)
        }
        // A pull reloads the whole list; the spinner is stopped by the list observer or the error
        // observer.
        binding.swipeRefresh.setOnRefreshListener { chatsViewModel.getChatGroupResponse() }

        val settings = SettingsHelper(requireContext(), GsonFactory.getInstance())
        // A full list moves fromDate to the time it arrived, so later change requests start from
        // this load.
        chatsViewModel.chatGroupResponse.observe(viewLifecycleOwner) { response ->
            fromDate = now()
            lifecycleScope.launch {
                // The cache write is awaited on the IO dispatcher before the spinner stops and
                // showGroups runs.
                withContext(Dispatchers.IO) { GroupDbCache.getInstance().addAll(response) }
                binding.swipeRefresh.isRefreshing = false
                showGroups()
                // A chat push names and opens its group from these (PushMessageBuilder).
                withContext(Dispatchers.IO) {
                    // These settings writes come after the pages are refilled, so the list does
                    // not wait for them.
                    response.forEach(settings::setChatGroupListResponse)
                    settings.setManyGroups(GroupDbCache.getInstance().hasManyGroups)
                }
            }
        }
        chatsViewModel.chatGroupChangesResponse.observe(viewLifecycleOwner) { response ->
            lifecycleScope.launch {
                updateChatGroupChanges(response, handler, this@ChatGroupsTabsFragment)
                if (response.nextPage == null) fromDate = changesAskedAt
                showGroups()
            }
        }
        // A null result is ignored; a missing isJoined is stored as not joined and a missing
        // member count as 0.
        chatsViewModel.joinedChatGroupResponse.observe(viewLifecycleOwner) { group ->
            if (group == null) return@observe
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    GroupDbCache.getInstance().updateJoined(group.id, group.isJoined ?: false, group.memberCount ?: 0)
                }
                showGroups()
            }
        }
        chatsViewModel.notificationChatGroupResponse.observe(viewLifecycleOwner) { group ->
            val enabled = group.isNotificationsEnabled ?: false
            // Written on the main thread, unlike the joined update; every page's adapter is told,
            // since the group's page is not looked up.
            GroupDbCache.getInstance().updateNotifications(group.id, enabled)
            pageAdapters.values.forEach { it.updateNotifications(group.id, enabled) }
        }
        chatsViewModel.errorResponse.observe(viewLifecycleOwner) {
            // Any error stops the spinner and shows one general message, whatever the cause.
            binding.swipeRefresh.isRefreshing = false
            Toast.makeText(requireContext(), R.string.error_general, Toast.LENGTH_SHORT).show()
        }
        // Shows what is already stored at once, while the full list is fetched by the call below.
        lifecycleScope.launch { showGroups() }
        chatsViewModel.getChatGroupResponse()
    }

    /** Back on the list, it catches up with what changed since the groups were last loaded. */
    override fun onResume() {
        super.onResume()
        // fromDate stays null until the first full list arrives, so the first resume after
        // creation asks for no changes.
        fromDate?.let {
            changesAskedAt = now()
            chatsViewModel.getChatGroupChangesResponse(it, 1, 20)
        }
    }

    /** Lists the stored messages holding the input, over the tabs; an empty input shows the tabs again. */
    fun searchMessages(input: String) {
        val query = input.trim()
        // Input is trimmed first, so whitespace alone counts as empty; for example, "  " restores
        // the tabs.
        if (query.isEmpty()) {
            binding.rvSearch.visibility = View.GONE
            binding.listSearchEmptyView.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The query runs on the IO dispatcher and the views are updated back on the main
            // thread; the pager stays hidden even when nothing matches.
            val hits = withContext(Dispatchers.IO) { searchChatMessages(query) }
            searchAdapter.updateSearchText(query)
            searchAdapter.updateList(hits)
            binding.viewPager.visibility = View.GONE
            binding.rvSearch.visibility = if (hits.isEmpty()) View.GONE else View.VISIBLE
            binding.listSearchEmptyView.visibility = if (hits.isEmpty()) View.VISIBLE else View.GONE
            binding.listSearchEmptyView.setNoResultsFound()
            // For the query cats the empty view reads the no-results body text followed by a space
            // and cats.
            binding.listSearchEmptyView.setMessage("${getString(R.string.no_search_results_found_body)} $query")
        }
    }

    /** A search hit opens its group's chat at that message. */
    override fun onClickChatItem(itemResponse: ChatItemResponse) {
        lifecycleScope.launch { openChatItem(itemResponse, this@ChatGroupsTabsFragment) }
    }

    /**
     * UTC time with milliseconds and a literal Z, formatted with Locale.US so the digits stay
     * ASCII whatever the device locale.
     */
    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    /** Fills each tab from the local group cache: joined groups first, then those to join. */
    private suspend fun showGroups() {
        // Tabs are filled one after another, each query on the IO dispatcher and each adapter
        // update back on the main thread, where every caller here launches it.
        val repo = DbHelper.getInstance().groupRepo()
        tabs.forEachIndexed { index, tab ->
            val groups: List<ChatGroup> = withContext(Dispatchers.IO) {
                when (tab) {
                    R.string.chat_tab_direct -> repo.getOneOnOneChats()
                    R.string.chat_tab_channels -> repo.getChannels()
                    R.string.chat_tab_threads -> repo.getThreadChatGroups()
                    else -> repo.getChatGroups()
                }
            }
            val (joined, unjoined) = groups.partition { it.isJoined == true }
            val sections = ArrayList<GroupExpandableAdapter.GroupItem>()
            // The joined section is always added, even when empty, while the to-join section
            // appears only when it has groups: 3 joined and 0 unjoined give one section.
            sections.add(GroupExpandableAdapter.GroupItem(GroupExpandableAdapter.NORMAL_CHAT_GROUP, joined.toMutableList()))
            if (unjoined.isNotEmpty()) {
                sections.add(GroupExpandableAdapter.GroupItem(GroupExpandableAdapter.UN_JOINED_CHAT_GROUP, unjoined.toMutableList()))
            }
            adapterFor(index).addAll(sections)
        }
    }

    private fun adapterFor(page: Int): GroupExpandableAdapter = pageAdapters.getOrPut(page) {
        GroupExpandableAdapter(requireContext()).also {
            it.setChatGroupSelectedListener(this)
            it.setChatGroupListener(this)
        }
    }

    override fun onGroupSelected(group: ChatGroup?) {
        group ?: return
        // A tap on a group not yet joined sends a join request instead of opening it; a null group
        // does nothing.
        if (group.isJoined != true) {
            onGroupJoin(group)
            return
        }
        navigateToChatScreen(group, requireActivity(), requireContext(), null)
    }

    override fun onGroupJoin(chatGroupItemResponse: ChatGroup?) {
        chatGroupItemResponse?.let { chatsViewModel.joinChatGroup(it.id) }
    }

    override fun onGroupLeave(chatGroupItemResponse: ChatGroup?) {
        chatGroupItemResponse?.let { chatsViewModel.leaveChatGroup(it.id) }
    }

    override fun onGroupMute(chatGroupItemResponse: ChatGroup?) {
        chatGroupItemResponse?.let { chatsViewModel.disableNotifications(it.id) }
    }

    override fun onGroupUnMute(chatGroupItemResponse: ChatGroup?) {
        chatGroupItemResponse?.let { chatsViewModel.enableNotifications(it.id) }
    }

    override fun onLongClick(chatGroupItemResponse: ChatGroup?) {
        chatGroupItemResponse ?: return
        // A long press toggles membership: joined groups are left and any other is joined.
        if (chatGroupItemResponse.isJoined == true) onGroupLeave(chatGroupItemResponse) else onGroupJoin(chatGroupItemResponse)
    }

    /** Opens a group's chat screen, at one message when chatItem is given. */
    fun navigateToChatScreen(group: ChatGroup, activity: Activity, context: Context, chatItem: ChatItemResponse?) {
        // Missing values get defaults: read-only falls back to true, the other flags to false, and
        // the counts and aspect to 0.
        val bundle = Bundle().apply {
            putString("extra_chat_group_typet", group.chatGroupType)
            putString("extra_chat_group_id", group.id)
            chatItem?.let { putString("extra_chat_id", it.id) }
            putString("extra_chat_group_name", group.name)
            putBoolean("extra_chat_group_is_read_only", group.isReadOnly ?: true)
            putString("extra_chat_group_information", group.description)
            putString("extra_chat_group_short_description", group.shortDescription)
            putBoolean("extra_chat_group_joined", group.isJoined ?: false)
            putInt("extra_chat_group_member_count", group.memberCount ?: 0)
            putBoolean("extra_chat_group_notification", group.isNotificationsEnabled ?: false)
            putInt("extra_chat_group_image_aspect", group.imageAspect ?: 0)
            putBoolean("extra_chat_group_is_private", group.isPrivate ?: false)
            putBoolean("extra_chat_group_can_leave", group.canLeave ?: false)
            putString("extra_chat_group_image", group.imageUrl)
            putString("extra_chat_group_image_local", group.bundledImageName)
            putInt("extra_chat_group_unread_count", group.unreadCount ?: 0)
            putBoolean("extra_has_billboard", group.hasBillboardMarketing ?: false)
            putBoolean("extra_show_group_info", group.showInfoModal ?: false)
        }
        activity.startActivity(Intent(context, ChatActivity::class.java).putExtras(bundle))
        canBackPressed = true
    }

    /**
     * Each page is one tab whose list is bound to the cached adapter for its position, so a
     * recycled page shows the same data again.
     */
    private inner class PagesAdapter : RecyclerView.Adapter<PagesAdapter.Page>() {
        inner class Page(val page: FragmentChatGroupsBinding) : RecyclerView.ViewHolder(page.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
            val page = FragmentChatGroupsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            /**
             * ViewPager2 requires pages that fill it and throws otherwise, so the inflated root is
             * forced to match its parent both ways.
             */
            page.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            page.recyclerView.layoutManager = LinearLayoutManager(parent.context)
            return Page(page)
        }

        override fun onBindViewHolder(holder: Page, position: Int) {
            holder.page.recyclerView.adapter = adapterFor(position)
            holder.page.noResultsView.visibility = View.GONE
        }

        override fun getItemCount() = tabs.size
    }
}
