/*
 * Builds one ViewPager2 page per billboard model, picking the fragment class from the model's
 * billboard type and handing it the model serialized to JSON. Each fragment it creates is recorded
 * both in a public list and in a map keyed by position, so other code can reach a page's fragment
 * through getItem. ViewPager2 must have called createFragment for a position before getItem can
 * return anything for it.
 */
package za.co.immedia.smartbillboards.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.fragments.AudioBillboardFragment
import za.co.immedia.smartbillboards.fragments.BaseBillboardFragment
import za.co.immedia.smartbillboards.fragments.ChatCompetitionBillboardFragment
import za.co.immedia.smartbillboards.fragments.CompetitionSurveyFragment
import za.co.immedia.smartbillboards.fragments.DynamicBillboardFragment
import za.co.immedia.smartbillboards.fragments.PhoneBillboardFragment
import za.co.immedia.smartbillboards.fragments.PollBillboardFragment
import za.co.immedia.smartbillboards.fragments.SurveyBillboardFragment
import za.co.immedia.smartbillboards.fragments.UrlBillboardFragment
import za.co.immedia.smartbillboards.fragments.VideoBillboardFragment

class SmartBillboardAdapter(
    activity: FragmentActivity,
    private val billboards: List<SmartBillboardModel>,
    private val isChatBillBoard: Boolean
) : FragmentStateAdapter(activity) {


    /**
     * Holds at most one fragment per created position, in creation order, because a replaced
     * fragment is removed from it when its position is built again.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * Keeps only the newest fragment created for each adapter position; it backs getItem.
     */
    private val fragmentsByPosition = HashMap<Int, Fragment>()

    override fun getItemCount(): Int {
        return billboards.size
    }

    override fun createFragment(position: Int): Fragment {

        // Every branch passes the model through AppHelper's toJson. VIDEO also gets the position,
        // and DYNAMIC gets the position and isChatBillBoard. CHATSURVEY and CHATPOLL reuse the
        // survey and poll fragments, and any type not listed falls back to the URL fragment.
        val fragment: BaseBillboardFragment = when (billboards[position].billboardType) {
            SmartBillboardModel.BillboardType.AUDIO -> AudioBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.PHONE -> PhoneBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.POLL -> PollBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.SURVEY -> SurveyBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.COMPETITIONSURVEY -> CompetitionSurveyFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.VIDEO -> VideoBillboardFragment.newInstance(
                AppHelper.getInstance().toJson(billboards[position]),
                position
            )
            SmartBillboardModel.BillboardType.CHATCOMPETITION -> ChatCompetitionBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.CHATSURVEY -> SurveyBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.CHATPOLL -> PollBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SmartBillboardModel.BillboardType.DYNAMIC -> DynamicBillboardFragment.newInstance(
                AppHelper.getInstance().toJson(billboards[position]), position, isChatBillBoard
            )
            else -> UrlBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
        }
        // HashMap.put returns the fragment that was stored for this position before, so a rebuilt
        // page drops its stale entry from the list. If position 2 is created twice, both the map
        // and the list keep only the second fragment.
        fragmentsByPosition.put(position, fragment)?.let { fragments.remove(it) }
        fragments.add(fragment)
        return fragment
    }

    /**
     * Throws IndexOutOfBoundsException until the fragment for position has been created.
     */
    fun getItem(position: Int): Fragment {
        return fragmentsByPosition[position] ?: throw IndexOutOfBoundsException("No fragment at position $position")
    }

}
