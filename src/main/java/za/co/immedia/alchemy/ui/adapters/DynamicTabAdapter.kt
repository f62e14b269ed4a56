package za.co.immedia.alchemy.ui.adapters

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager pages added one by one, each with a title from a string resource or as text. Built on a fragment, T is
 * that fragment's type; built on an activity, T is the page type the caller names.
 */
class DynamicTabAdapter<T : Fragment> : FragmentStateAdapter {

    private val context: () -> Context
    private val fragments = ArrayList<Fragment>()
    /** String resource ids, or titles given as text. */
    private val titles = ArrayList<Any>()

    constructor(fragment: T) : super(fragment) {
        context = { fragment.requireContext() }
    }

    constructor(activity: FragmentActivity) : super(activity) {
        context = { activity }
    }

    fun addFragment(fragment: Fragment, @StringRes title: Int) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    @Suppress("UNCHECKED_CAST")
    fun getFragment(position: Int): T = fragments[position] as T

    fun getTitle(position: Int): String = titles[position].let { if (it is Int) context().getString(it) else it as String }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
