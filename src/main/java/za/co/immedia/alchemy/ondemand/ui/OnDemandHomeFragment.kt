/*
 * Shows an on-demand screen holding a video page and an audio page in a pager, with a radio group
 * to switch between them, a search box and a filter icon. The tab settings arrive as a serialized
 * argument. onAttach decides from them which pages are enabled, and onViewCreated then wires
 * search, the pager and the switch in that order. Search text goes to the activity-scoped
 * SharedViewModel and is also stored in HomeActivity.searchQuery, so it outlasts this view.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import java.util.Objects
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.FragmentOnDemandHomeBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel
import za.co.immedia.alchemy.ondemand.adapter.FragmentTabFragmentAdapter
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.Utils
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible

class OnDemandHomeFragment : BaseFragment() {
    private lateinit var binding: FragmentOnDemandHomeBinding
    private lateinit var sharedViewModel: SharedViewModel
    var mixTab = MixedTabSettings()
    private var videoEnable = false
    private var audioEnable = false

    companion object {
        /**
         * The settings are stored under the key onAttach reads. A fragment made without these
         * arguments makes requireArguments throw in onAttach.
         */
        fun newInstance(mixTabSetting: MixedTabSettings): OnDemandHomeFragment {
            val fragment = OnDemandHomeFragment()
            fragment.arguments = Bundle().apply { putSerializable("MIX_TAB_SETTING", mixTabSetting) }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the literal "0" disables a tab. Any other feed value enables it. The settings come
        // from the arguments, so a fragment that the system makes anew keeps them.
        mixTab = requireArguments().getSerializable("MIX_TAB_SETTING") as MixedTabSettings
        videoEnable = mixTab.feed != "0"
        audioEnable = mixTab.secondFeed != "0"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnDemandHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so any fragment that fetches SharedViewModel from the same
        // activity shares this instance. It must be set before the setup calls below, which all
        // use it.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        setupSearchView()
        setupViewPager()
        setupAudioVideoSwitch()
        // Today and ebook layouts hide the audio/video switch and its spacer. setPadding takes
        // pixels, so the 16 is not scaled by screen density.
        if (mixTab.ui == MixUI.ONDEMAND_TODAY || mixTab.ui == MixUI.EBOOK) {
            binding.rgSbcAudioVideo.visibility = View.GONE
            binding.spacer.visibility = View.GONE
            binding.llSearch.setPadding(0, 16, 0, 16)
        } else {
            binding.rgSbcAudioVideo.visibility = View.VISIBLE
            binding.spacer.visibility = View.VISIBLE
        }

        // Registered after setupViewPager, so checking rbAudio there does not move the pager. The
        // page index follows the adding order: video is 0, and audio is 1 only when both pages
        // were added.
        binding.rgSbcAudioVideo.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_video -> binding.vpOnDemandHome.currentItem = 0
                R.id.rb_audio -> binding.vpOnDemandHome.currentItem = 1
            }
        }

        if (mixTab.ui == MixUI.EBOOK) {
            binding.ivFilter.visibility = View.VISIBLE
        } else {
            binding.ivFilter.visibility = View.GONE
        }

        binding.ivFilter.setOnClickListener {
            sharedViewModel.onClickFilterCategory()
        }
    }





    /**
     * Each button is shown only when its feed is enabled, so a disabled feed leaves no option to
     * pick.
     */
    private fun setupAudioVideoSwitch() {
        if (audioEnable) {
            binding.rbAudio.visible()
        } else if (!audioEnable){
            binding.rbAudio.gone()
        }
        if (videoEnable) {
            binding.rbVideo.visible()
        } else if (!videoEnable){
            binding.rbVideo.gone()
        }

    }

    private fun setupViewPager() {
        // Reapplies the query kept on HomeActivity before the pages are built, so an earlier
        // search still filters them. The cast throws if another activity hosts this fragment.
        val query: String = (requireActivity() as HomeActivity).searchQuery
        sharedViewModel.searchedText(query)
        val viewPagerAdapter = FragmentTabFragmentAdapter(this)
        // When downloads are on, the offline repository and cache are prepared before any page is
        // created.
        if (mixTab.downloads) {
            DbHelper.getInstance().offlinePodcastRepo()
            OfflineContentDbCache.getInstance().init()
        }
        if (videoEnable)
            viewPagerAdapter.addFragment(OnDemandVideoHomeFragment.newInstance(mixTab), "")
        if (audioEnable)
            viewPagerAdapter.addFragment(OnDemandAudioHomeFragment.newInstance(mixTab), "")
        // Swiping is off, so the radio group is the only way to change page.
        binding.vpOnDemandHome.isUserInputEnabled = false
        binding.vpOnDemandHome.adapter = viewPagerAdapter
        binding.vpOnDemandHome.currentItem = 0
        // With video off, audio is the single page at index 0. Checking rbAudio makes the switch
        // match the page shown.
        if (!videoEnable) {
            binding.rbAudio.isChecked = true
        }

    }

    private fun setupSearchView() {

        binding.etSearchOndemand.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sq: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable) { }
            override fun onTextChanged(sq: CharSequence, start: Int, btype: Int, cnt: Int) {
                // The clear icon is visible only while the box holds text.
                if (sq.isNotEmpty())
                    binding.ivClearSearch.visibility = View.VISIBLE
                else
                    binding.ivClearSearch.visibility = View.GONE
            }
        })


        binding.etSearchOndemand.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(requireActivity())
                var s = Objects.requireNonNull(binding.etSearchOndemand.text).toString()
                // Trimming removes spaces and control characters from both ends. If nothing is
                // left, the search is skipped and the previous query stays active.
                s = s.trim { it <= ' ' }
                if (!s.isBlank()) {
                    sharedViewModel.searchedText(s)
                    (requireActivity() as HomeActivity).searchQuery = s
                }
                // Returning true stops further handling of the search action. Any other action
                // falls through.
                true // Consume the event
            } else {
                false // Do not consume the event
            }
        }
        binding.ivClearSearch.setOnClickListener {
            // Clearing sends the marker "_CLEAR_", whereas a back press on an empty box sends an
            // empty string.
            sharedViewModel.searchedText("_CLEAR_")
            (requireActivity() as HomeActivity).searchQuery = ""
            binding.etSearchOndemand.setText("")
        }
        binding.etSearchOndemand.setOnBackPressListener {
            // Back resets the search only when the box is already empty. Typed text is kept, and
            // the keyboard is hidden either way.
            if (Objects.requireNonNull(binding.etSearchOndemand.text).toString().isEmpty()) {
                sharedViewModel.searchedText("")
                (requireActivity() as HomeActivity).searchQuery = ""
                binding.etSearchOndemand.setText("")
            }
            Utils.hideKeyboard(requireActivity())

        }

    }


}
