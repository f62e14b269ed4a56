/*
 * Binds each reported member to a row with name, report date, status and, when there is one, the
 * resolution. The rows come from the list passed in, and addItems appends further pages to that
 * same list, notifying only the inserted range.
 */
package za.co.immedia.alchemy.ui.contentmoderation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemReportedMemberBinding
import za.co.immedia.alchemy.models.contentmoderation.ReportedUser
import za.co.immedia.alchemy.utils.DateUtils

/**
 * Lists the members the user reported: who, when, and where the report stands.
 */
class ReportedUsersAdapter(private val reportedUsers: MutableList<ReportedUser>)
    : RecyclerView.Adapter<ReportedUsersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemReportedMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = reportedUsers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val report = reportedUsers[position]
        holder.binding.reportedMemberUsername.text = report.reportedMemberFullName
        // reportedAt is passed with the timestamp pattern it is parsed by, then the day-month-year
        // pattern it is shown in.
        holder.binding.reportedDate.text = DateUtils.format(report.reportedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy")
        holder.binding.status.text = report.status
        holder.binding.resolution.text = report.resolution
        // The row hides the resolution view when the resolution is null or empty, so a pending
        // report shows only its status.
        holder.binding.resolution.visibility = if (report.resolution.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun addItems(reportedUsers: List<ReportedUser>) {
        // The start index is read before addAll, so it is the first new row. For example, with 10
        // rows and a page of 5, rows 10 to 14 are announced. In the next lines, the bare
        // reportedUsers is the parameter, so its size is the page's count.
        val initialPosition = this.reportedUsers.size
        this.reportedUsers.addAll(reportedUsers)
        notifyItemRangeInserted(initialPosition, reportedUsers.size)
    }

    class ViewHolder(val binding: ListItemReportedMemberBinding) : RecyclerView.ViewHolder(binding.root)
}
