package za.co.immedia.alchemy.viewholder.reports

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** An expanded or blank report row; ReportsAdapter binds no data to it. */
class GlobalLabsReportExpandedViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
