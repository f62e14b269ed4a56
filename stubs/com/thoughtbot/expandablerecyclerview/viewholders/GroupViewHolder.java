// Stand-in for ExpandableRecyclerView (com.thoughtbot:expandablerecyclerview), whose served 1.0 is
// built on the pre-AndroidX support RecyclerView: the holder of a section header.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public void expand() {
    }

    public void collapse() {
    }
}
