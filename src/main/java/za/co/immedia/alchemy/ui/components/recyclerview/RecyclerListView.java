/*
 * Keeps an optional empty view, and optionally the list itself, in step with whether the adapter
 * has items. An observer is registered on whichever adapter is set and reruns checkIfEmpty after
 * full changes, inserts and removals. setEmptyView and setHideIfEmpty recheck at once, so they can
 * be called before or after setAdapter.
 */
package za.co.immedia.alchemy.ui.components.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows an empty view while its adapter has no items, and can hide itself
 * then. It lays its rows out in a vertical list unless given another layout manager.
 */
public class RecyclerListView extends RecyclerView {

    private View emptyView;
    private boolean hideIfEmpty;
    private boolean animateEmptyView;

    /**
     * Only whole-list changes, inserts and removals can change the item count, so these are the
     * callbacks that recheck it.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public RecyclerListView(Context context) {
        this(context, null);
    }

    public RecyclerListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // RecyclerView's own constructor may already have set a layout manager from XML; the
        // vertical list is only a fallback.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter's observer is removed first, so later changes to that adapter no longer
        // toggle these views.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Rechecks straight away, because swapping adapters fires none of the observer's
        // callbacks.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setHideIfEmpty(boolean hideIfEmpty) {
        this.hideIfEmpty = hideIfEmpty;
        checkIfEmpty();
    }

    /**
     * Takes effect at the next check, because nothing is rechecked here.
     */
    public void setAnimateEmptyView(boolean animateEmptyView) {
        this.animateEmptyView = animateEmptyView;
    }

    private void checkIfEmpty() {
        Adapter adapter = getAdapter();
        // Having no adapter counts as empty, so the empty view can show before any adapter is set.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // Every check that finds the list empty restarts the fade from alpha 0, even if the
            // empty view was already showing.
            if (empty && animateEmptyView) {
                emptyView.setAlpha(0f);
                emptyView.animate().alpha(1f).start();
            }
        }
        if (hideIfEmpty) {
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
