package za.co.immedia.alchemy.ondemand.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a tabbed screen inside a fragment: the fragment instances given to addFragment, in
 * the order added, each with its tab title.
 */
class FragmentTabFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getTabTitle(position: Int): String = titles[position]

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
