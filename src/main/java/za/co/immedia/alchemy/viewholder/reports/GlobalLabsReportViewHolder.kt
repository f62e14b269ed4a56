package za.co.immedia.alchemy.viewholder.reports

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.ListItemReportsItemBinding
import za.co.immedia.alchemy.models.reports.GlobalLabsReport

/** A report row: the report's name and date, and a tap on the row. */
class GlobalLabsReportViewHolder(private val binding: ListItemReportsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setPatientReportItem(report: GlobalLabsReport) {
        binding.textViewReportName.text = report.name
        binding.textViewReportDate.text = report.date
    }

    fun setPatientReportClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
