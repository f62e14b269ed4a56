/*
 * Shows a tabbed on-demand audio screen configured by a MixedTabSettings that newInstance puts in
 * the arguments and onCreate reads back. onViewCreated then builds a ViewPager2 whose adapter
 * always holds a Home list and holds a downloads list only when the settings allow downloads. A
 * TabLayoutMediator links the tab strip to the pager, and swiping is turned off so only tab taps
 * change the page. The settings must already be read in onCreate before setupViewPager runs.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.FragmentOndemandAudioAndVideoHomeBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.ui.MixContentDLCFragment
import za.co.immedia.alchemy.ondemand.adapter.FragmentTabFragmentAdapter
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment

class OnDemandAudioHomeFragment : BaseFragment() {

    /**
     * Set only in onCreate and only when arguments exist, so a fragment built without newInstance
     * fails on first use in setupViewPager.
     */
    private lateinit var mixTab: MixedTabSettings
    private lateinit var binding: FragmentOndemandAudioAndVideoHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance.
            mixTab = it.getSerializable("MIX_TAB_SETTING") as MixedTabSettings
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOndemandAudioAndVideoHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {

        binding.tlHomeDownload.tabGravity = TabLayout.GRAVITY_FILL
        val adapter = FragmentTabFragmentAdapter(this)
        adapter.addFragment(OnDemandAudioListFragment.newInstance(mixTab), getString(R.string.Home))
        // With downloads on, the pager has two pages, Home at 0 and downloads at 1; with downloads
        // off, it has only Home and the tab strip is hidden.
        if (mixTab.downloads) {
            adapter.addFragment(
                MixContentDLCFragment.newInstance(mixTab, false), getString(R.string.downloads)
            )

            // The offline repository and content cache are touched only when the downloads page
            // exists.
            DbHelper.getInstance().offlinePodcastRepo()
            OfflineContentDbCache.getInstance().init()
        } else {
            binding.tlHomeDownload.visibility = View.GONE
        }

        // Swiping is disabled, so the page changes only through the tab listener below.
        binding.vpHomeDownload.isUserInputEnabled = false
        binding.vpHomeDownload.adapter = adapter
        binding.vpHomeDownload.currentItem = 0

        // Tab titles are taken from the adapter by position, in the order the fragments were added
        // above.
        TabLayoutMediator(
            binding.tlHomeDownload, binding.vpHomeDownload
        ) { tab, position ->
            tab.text = (adapter.getTabTitle(position))
        }.attach()
        binding.tlHomeDownload.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The page is set by hand because user input on the pager is disabled.
                binding.vpHomeDownload.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    companion object {
        /**
         * Packs the settings under the key that onCreate reads.
         */
        fun newInstance(mixTab: MixedTabSettings)
                : OnDemandAudioHomeFragment =
            OnDemandAudioHomeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MIX_TAB_SETTING", mixTab)
                }
            }
    }
}
