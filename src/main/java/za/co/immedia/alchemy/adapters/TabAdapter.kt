/*
 * Holds ViewPager2 pages as fragment instances in a list, with their titles in a parallel list.
 * addFragment appends to both and skips a title already present, so index i in each list refers to
 * the same page. createFragment returns the stored instance rather than building a new one.
 */
package za.co.immedia.alchemy.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()

    fun getItem(position: Int) = mFragmentList[position]

    fun addFragment(fragment: Fragment, title: String) {
        if (mFragmentTitleList.contains(title)) {
            return
        }
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun removeFragment() {
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }

    val fragments: List<Fragment>
        get() = mFragmentList

    fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]

    override fun getItemCount(): Int = mFragmentList.size

    override fun createFragment(position: Int): Fragment = mFragmentList[position]
}
