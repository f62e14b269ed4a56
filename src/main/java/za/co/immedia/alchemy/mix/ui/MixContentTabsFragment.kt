/*
 * Shows one mixed tab's content in a ViewPager with an All page and, when the settings enable
 * downloads, a Downloads page and a visible tab strip. newInstance stores the settings in the
 * arguments, onCreate reads them back, and onViewCreated calls setupTabs once the binding exists.
 * setupTabs builds the adapter, picks the starting page and attaches the tab titles. For
 * rewind-style UIs, choosing a tab posts a viewed telemetry event.
 */
package za.co.immedia.alchemy.mix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.FragmentViewPagerTabsBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.adapters.DynamicTabAdapter
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.helperkit.utils.NetworkUtils

class MixContentTabsFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; setupTabs depends on it, so it must not run before the view
     * exists.
     */
    private lateinit var binding: FragmentViewPagerTabsBinding
    /**
     * Holds a default instance until onCreate replaces it with the settings from the arguments.
     */
    var mixTab = MixedTabSettings()

    companion object {
        fun newInstance(mixTabSetting: MixedTabSettings): MixContentTabsFragment {
            val fragment = MixContentTabsFragment()
            // This key must match the one read in onCreate.
            fragment.arguments = Bundle().apply { putSerializable("MIX_TAB_SETTING", mixTabSetting) }
            return fragment
        }
    }

    /** The settings live in the arguments, so a fragment that the system makes anew keeps them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was not built through newInstance, requireArguments or this cast throws.
        mixTab = requireArguments().getSerializable("MIX_TAB_SETTING") as MixedTabSettings
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentViewPagerTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
    }

    private fun setupTabs() {
        val adapter = DynamicTabAdapter(this@MixContentTabsFragment)
        // The All page is always index 0, so the Downloads page, when added, sits at index 1, the
        // index the offline check below switches to.
        adapter.addFragment(MixContentFragment.newInstance(mixTab), R.string.all)
        // downloads is nullable and only true counts, so null or false leaves a single page with
        // the tab strip hidden.
        if (mixTab.downloads == true) {
            // These two calls run before the Downloads page fragment is created.
            DbHelper.getInstance().offlinePodcastRepo()
            OfflineContentDbCache.getInstance().init()

            adapter.addFragment(
                MixContentDLCFragment.newInstance(mixTab, isTabFragment = true),
                R.string.downloads
            )
            binding.tabLayout.visibility = View.VISIBLE
        } else {
            binding.tabLayout.visibility = View.GONE
        }

        // The adapter must be set before setCurrentItem and before TabLayoutMediator.attach, which
        // needs a pager that already has an adapter.
        binding.viewPager.adapter = adapter

        // Offline with downloads enabled: open the downloads tab
        if (!NetworkUtils.isOnline(requireContext())){
            if (mixTab.downloads == true) binding.viewPager.setCurrentItem(1, false)
        }

        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position -> tab.text = adapter.getTitle(position) }.attach()

        if (mixTab.ui == MixUI.ARENA_REWIND || mixTab.ui == MixUI.REWIND_WITH_IMAGES || mixTab.ui == MixUI.REWIND) {
            // Added after attach, so the tab already selected when the pager first appears sends
            // no event; only later selections do.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (mixTab.ui == MixUI.ARENA_REWIND || mixTab.ui == MixUI.REWIND || mixTab.ui == MixUI.REWIND_WITH_IMAGES) {
                        // A tab whose text is exactly "All" is reported as Rewind, while any other
                        // tab, such as Downloads, is reported under its shown title.
                        if (tab.text.toString() == "All") {
                            MixContentUtil.postTelemetry(
                                TelemetryOriginAction.Viewed,
                                "Rewind",
                                TelemetryOrigin.RewindTab,
                                requireContext(),
                                true
                            )
                        } else {
                            MixContentUtil.postTelemetry(
                                TelemetryOriginAction.Viewed,
                                tab.text.toString(),
                                TelemetryOrigin.RewindTab,
                                requireContext(),
                                true
                            )
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

    }
}
