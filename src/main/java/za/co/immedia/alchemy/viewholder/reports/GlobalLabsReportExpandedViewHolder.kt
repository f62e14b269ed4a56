/*
 * Binds a report to an expandable row and keeps the row's open or closed state in its views rather
 * than in a field: isExpanded reads the details layout's visibility, and setExpanded writes it
 * together with the chevron's rotation. Binding a report collapses the row first, and after that
 * the chevron toggles it. A tap elsewhere on the row goes to the listener given to
 * setPatientReportClickListener.
 */
package za.co.immedia.alchemy.viewholder.reports

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemReportExpandedBinding
import za.co.immedia.alchemy.models.reports.GlobalLabsReport

/**
 * A report row that expands: it shows the report's date, and its chevron opens and closes the
 * details (priority, complete, read). A blank row (ListItemBlankBinding) shows nothing.
 */
class GlobalLabsReportExpandedViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setPatientReportItem(report: GlobalLabsReport) {
        // A blank row's binding is not this type, so nothing is filled in for it.
        val row = binding as? ListItemReportExpandedBinding ?: return
        val context = row.root.context
        row.dateReportLabel.setText(R.string.report_label_date)
        row.textViewReportDate.text = report.date
        row.priorityReportLabel.setText(R.string.report_label_priority)
        row.textViewReportPriority.text = report.priority
        row.completeReportLabel.setText(R.string.report_label_complete)
        row.textViewReportComplete.text = context.getString(if (report.complete) R.string.report_yes else R.string.report_no)
        row.readReportLabel.setText(R.string.report_label_read)
        row.textViewReportRead.text = context.getString(if (report.read) R.string.report_yes else R.string.report_no)
        // Collapsed on each bind, because a reused holder would otherwise keep the open state of
        // the report it showed before.
        setExpanded(false)
        // The toggle reads the current visibility. For example, with the details GONE, isExpanded
        // is false, so setExpanded(true) shows them and turns the chevron to 180°.
        row.chevronImageView.setOnClickListener { setExpanded(!isExpanded()) }
    }

    fun setPatientReportClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }

    /**
     * False for a blank row, whose binding has no details layout.
     */
    fun isExpanded(): Boolean =
        (binding as? ListItemReportExpandedBinding)?.detailsLinearLayout?.visibility == View.VISIBLE

    private fun setExpanded(expanded: Boolean) {
        val row = binding as? ListItemReportExpandedBinding ?: return
        val visibility = if (expanded) View.VISIBLE else View.GONE
        row.chevronImageView.rotation = if (expanded) 180f else 0f
        // All seven views take the same visibility, so a value is never shown without its label.
        for (view in listOf(row.detailsLinearLayout, row.priorityReportLabel, row.textViewReportPriority,
            row.completeReportLabel, row.textViewReportComplete, row.readReportLabel, row.textViewReportRead)) {
            view.visibility = visibility
        }
    }
}
