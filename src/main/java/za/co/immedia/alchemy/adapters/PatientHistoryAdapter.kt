/*
 * Holds a copy of the reports and binds each into a GlobalLabsReportExpandedViewHolder, whose
 * click callback passes that row's report to the listener from setOnReportSelected.
 */
package za.co.immedia.alchemy.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.ListItemReportExpandedBinding
import za.co.immedia.alchemy.models.reports.GlobalLabsReport
import za.co.immedia.alchemy.viewholder.reports.GlobalLabsReportExpandedViewHolder

/**
 * The list of a patient's reports in the history screen: one expandable row per report; a tap on
 * the row opens the report.
 */
class PatientHistoryAdapter : RecyclerView.Adapter<GlobalLabsReportExpandedViewHolder>() {

    private val reports = ArrayList<GlobalLabsReport>()
    private var onReportSelected: ((GlobalLabsReport) -> Unit)? = null

    /**
     * Replaces every row; the reports are copied, so later changes to newReports do not show.
     */
    fun setReports(newReports: List<GlobalLabsReport>) {
        reports.clear()
        reports.addAll(newReports)
        notifyDataSetChanged()
    }

    fun setOnReportSelected(listener: (GlobalLabsReport) -> Unit) {
        onReportSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlobalLabsReportExpandedViewHolder {
        val binding = ListItemReportExpandedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GlobalLabsReportExpandedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GlobalLabsReportExpandedViewHolder, position: Int) {
        val report = reports[position]
        holder.setPatientReportItem(report)
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set, a tap does nothing.
        holder.setPatientReportClickListener { onReportSelected?.invoke(report) }
    }

    override fun getItemCount(): Int = reports.size
}
