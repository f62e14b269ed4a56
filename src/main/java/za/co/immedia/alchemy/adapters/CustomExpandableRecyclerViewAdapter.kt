/*
 * Flattens the groups into one row list: each group adds its header, plus its itemCount children
 * unless its title is in collapsed. locate maps a flat position back to a group and child index.
 * From that, getItemViewType, onCreateViewHolder and onBindViewHolder route to the abstract group
 * or child hooks. Collapse state is keyed by title and outlives rebinds, so groups sharing a title
 * expand and collapse together.
 */
package za.co.immedia.alchemy.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * Sections with a header row each, followed by their items while the section is expanded. A tap on
 * a header expands or collapses it; every section starts expanded. View types tell headers from
 * items through isGroup / isChild.
 */
abstract class CustomExpandableRecyclerViewAdapter<GVH : GroupViewHolder, CVH : ChildViewHolder>(
    val groups: List<ExpandableGroup<*>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Titles of the collapsed groups; empty means every group is expanded. A null title is stored
     * like any other.
     */
    private val collapsed = HashSet<String?>()

    abstract fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GVH
    abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): CVH
    abstract fun onBindGroupViewHolder(holder: GVH?, flatPosition: Int, group: ExpandableGroup<*>)
    abstract fun onBindChildViewHolder(holder: CVH?, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int)
    abstract fun getGroupViewType(position: Int, group: ExpandableGroup<*>): Int
    abstract fun getChildViewType(position: Int, group: ExpandableGroup<*>, childIndex: Int): Int
    abstract fun isGroup(viewType: Int): Boolean
    abstract fun isChild(viewType: Int): Boolean

    /** The section and the item index (-1 for the header) at a flat position. */
    private fun locate(position: Int): Pair<ExpandableGroup<*>, Int> {
        // With group A (2 items, expanded) followed by group B (collapsed): position 0 is A's
        // header, 1 and 2 are A's items 0 and 1, 3 is B's header, and 4 throws.
        var left = position
        for (group in groups) {
            if (left == 0) return group to -1
            left--
            val size = if (group.title in collapsed) 0 else group.itemCount
            if (left < size) return group to left
            left -= size
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    /**
     * Must agree with locate: one header per group, plus its items only while it is expanded.
     */
    override fun getItemCount(): Int =
        groups.sumOf { 1 + if (it.title in collapsed) 0 else it.itemCount }

    override fun getItemViewType(position: Int): Int {
        val (group, child) = locate(position)
        return if (child < 0) getGroupViewType(position, group) else getChildViewType(position, group, child)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (isGroup(viewType)) onCreateGroupViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = locate(position)
        if (child >= 0) {
            // Child rows get no click listener from this class; only headers toggle.
            onBindChildViewHolder(holder as CVH, position, group, child)
            return
        }
        val groupHolder = holder as GVH
        onBindGroupViewHolder(groupHolder, position, group)
        groupHolder.itemView.setOnClickListener {
            // remove returns false when the title was not collapsed, so one call both tests and
            // expands; otherwise the title is added and the group collapses.
            if (!collapsed.remove(group.title)) {
                collapsed.add(group.title)
                groupHolder.collapse()
            } else {
                groupHolder.expand()
            }
            // The whole list is redrawn because the row count changes by the group's itemCount.
            notifyDataSetChanged()
        }
    }

    /** Forgets which sections were collapsed, after the sections were replaced. */
    fun notifyGroupDataChanged() {
        // Drops titles that are no longer among the groups, so a section that later returns starts
        // expanded; sections still present keep their state.
        collapsed.retainAll(groups.map { it.title }.toSet())
    }
}
