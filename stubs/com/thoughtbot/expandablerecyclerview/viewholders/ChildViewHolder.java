// Stand-in for ExpandableRecyclerView (com.thoughtbot:expandablerecyclerview), whose served 1.0 is
// built on the pre-AndroidX support RecyclerView: the holder of an item inside a section.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
