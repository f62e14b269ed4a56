/*
 * Lists GlobalLabsReport rows in one layout shared by the whole list, chosen by the flag passed to
 * setReportsAdapterInteractor. setReports adopts the first batch of reports and appends later
 * ones, and clearReports empties the list. Only normal rows get data bound. A click on a normal
 * row goes to the interactor with the report and the isFromSearch flag.
 * setReportsAdapterInteractor must run before any normal row is clicked, since the listener
 * dereferences the interactor with !!.
 */
package za.co.immedia.alchemy.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.ListItemBlankBinding
import za.co.immedia.alchemy.databinding.ListItemReportExpandedBinding
import za.co.immedia.alchemy.databinding.ListItemReportsItemBinding
import za.co.immedia.alchemy.models.reports.GlobalLabsReport
import za.co.immedia.alchemy.viewholder.reports.GlobalLabsReportExpandedViewHolder
import za.co.immedia.alchemy.viewholder.reports.GlobalLabsReportViewHolder
import za.co.immedia.helperkit.helper.AnalyticsTracker

class ReportsAdapter(
    var mAnalyticsTracker: AnalyticsTracker,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mIsFromSearch = false
    private var mIsReportExpanded = false
    private var mReports: MutableList<GlobalLabsReport>? = null
    private var mReportsAdapterInteractor: ReportsAdapterInteractor? = null

    interface ReportsAdapterInteractor {
        fun onItemSelected(report: GlobalLabsReport?, isFromSearch: Boolean)
    }

    private enum class ReportItemType {
        NORMAL, EXPANDED, BLANK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal from getItemViewType, mapped back to its enum constant.
        return when (ReportItemType.values()[viewType]) {
            ReportItemType.NORMAL -> {
                val normalBinding = ListItemReportsItemBinding.inflate(inflater, parent, false)
                GlobalLabsReportViewHolder(normalBinding)
            }

            ReportItemType.EXPANDED -> {
                val expandedBinding = ListItemReportExpandedBinding.inflate(inflater, parent, false)
                GlobalLabsReportExpandedViewHolder(expandedBinding)
            }

            ReportItemType.BLANK -> {
                val blankBinding = ListItemBlankBinding.inflate(inflater, parent, false)
                GlobalLabsReportExpandedViewHolder(blankBinding)
            }
        }
    }

    /**
     * Ignores position, so every row takes the same type; this method never returns BLANK.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!mIsReportExpanded) {
            ReportItemType.NORMAL.ordinal
        } else ReportItemType.EXPANDED.ordinal
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Expanded rows are shown as inflated, with no report data bound.
        if (getItemViewType(position) == ReportItemType.NORMAL.ordinal) {
            // getItemCount returns 0 while mReports is null, so reaching a bind means the list is
            // set.
            val patientReport = mReports!![position]
            val patientReportViewHolder = viewHolder as GlobalLabsReportViewHolder
            patientReportViewHolder.setPatientReportItem(patientReport)
            patientReportViewHolder.setPatientReportClickListener {
                mReportsAdapterInteractor!!.onItemSelected(
                    patientReport, mIsFromSearch
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mReports == null) 0 else mReports!!.size
    }

    /**
     * Appends to what is held: setReports with 10 reports and then 5 more gives 15 rows. When the
     * held list is empty, the passed list itself becomes the backing list, so later appends and
     * clearReports act on the caller's list.
     */
    fun setReports(reports: MutableList<GlobalLabsReport>) {
        if (mReports == null) {
            mReports = ArrayList()
        }

        if (mReports!!.isEmpty()) {
            mReports = reports
        } else {
            mReports!!.addAll(reports)
        }
        notifyDataSetChanged()
    }

    fun setIsFromSearch(isFromSearch: Boolean) {
        mIsFromSearch = isFromSearch
    }

    /**
     * Keeps the same list instance, so the next setReports finds it empty and adopts its argument.
     */
    fun clearReports() {
        mReports?.clear()
        notifyDataSetChanged()
    }

    fun setReportsAdapterInteractor(
        reportsAdapterInteractor: ReportsAdapterInteractor?,
        isReportExpanded: Boolean
    ) {
        mReportsAdapterInteractor = reportsAdapterInteractor
        mIsReportExpanded = isReportExpanded
    }

    val reports: List<GlobalLabsReport>?
        get() = mReports
}
