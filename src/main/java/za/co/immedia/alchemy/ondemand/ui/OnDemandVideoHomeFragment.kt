/*
 * Shows an on-demand video home screen as a pager of child fragments with a tab strip above it.
 * The MixedTabSettings passed to newInstance travel through the fragment arguments into onCreate,
 * and setupViewPager reads them after the view is inflated. The Home list page is always added,
 * and a Downloads page is added only when the settings' downloads flag is set.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentOndemandAudioAndVideoHomeBinding
import za.co.immedia.alchemy.ondemand.adapter.FragmentTabFragmentAdapter
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment

class OnDemandVideoHomeFragment : BaseFragment() {
    companion object {
        /**
         * The "MIX_TAB_SETTING" key written here must match the one onCreate reads back.
         */
        fun newInstance(MixTab: MixedTabSettings): OnDemandVideoHomeFragment {
            with(OnDemandVideoHomeFragment()) {
                val bundle = Bundle().apply {
                    putSerializable("MIX_TAB_SETTING", MixTab)
                }
                arguments = bundle
                return this
            }
        }
    }

    /**
     * This is assigned in onCreateView, so setupViewPager can only run after the view has been
     * inflated.
     */
    private lateinit var binding: FragmentOndemandAudioAndVideoHomeBinding
    private lateinit var mixTab: MixedTabSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments, mixTab stays uninitialised and setupViewPager fails when
            // it reads it, so this fragment needs to be created through newInstance.
            mixTab = it.getSerializable("MIX_TAB_SETTING") as MixedTabSettings
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentOndemandAudioAndVideoHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.apply {
            tlHomeDownload.tabGravity = TabLayout.GRAVITY_FILL

            FragmentTabFragmentAdapter(this@OnDemandVideoHomeFragment).apply tabAdapter@{
                addFragment(
                    OnDemandVideoListFragment.newInstance(mixTab),
                    getString(R.string.Home)
                )

                // With downloads off, the adapter holds only the Home page at position 0, so the
                // tab strip is hidden.
                if(mixTab.downloads) {
                    addFragment(OnDemandVideoDownloadListFragment(), getString(R.string.Downloads))
                } else{
                    binding.tlHomeDownload.visibility = View.GONE
                }

                vpHomeDownload.apply {
                    // Swiping is turned off, so pages change only through tab selection.
                    isUserInputEnabled = false
                    adapter = this@tabAdapter
                    currentItem = 0
                }

                val tabLayoutMediator: TabLayoutMediator =
                    TabLayoutMediator(tlHomeDownload, vpHomeDownload) { tab, position ->
                        tab.text = getTabTitle(position)
                    }
                // Attaching needs the pager's adapter to be set already, which is why the adapter
                // is assigned first.
                tabLayoutMediator.attach()

                tlHomeDownload.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        binding.vpHomeDownload.currentItem = tab.position
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
            }
        }
    }
}
