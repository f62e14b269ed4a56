/*
 * Shows one level of a category tree in a bottom sheet: a bold header for the parent and a
 * RecyclerView of its children, with an "All" row placed first. Tapping a child that has children
 * loads a new instance for that child into the same sheet. Tapping a leaf, the header or the "All"
 * row hands a Child to the shared MixChildCategorySelectListener, and the header and "All" both
 * map to the parent's id and name. Fields are set only by newInstance, and onViewCreated skips all
 * setup when they are missing.
 */
package za.co.immedia.alchemy.mix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.immedia.alchemy.databinding.FragmentMixCategoryChildrenListBinding;
import za.co.immedia.alchemy.mix.listeners.MixChildCategorySelectListener;
import za.co.immedia.alchemy.mix.ui.bottomsheets.MixCategoriesBottomSheet;
import za.co.immedia.alchemy.mix.ui.components.MixCategoryView;
import za.co.immedia.alchemy.remote.model.mix.Child;
import za.co.immedia.alchemy.ui.base.BaseFragment;

public class MixCategoryChildListFragment extends BaseFragment {

    private FragmentMixCategoryChildrenListBinding binding;

    private String parentCategoryName;
    private String parentCategoryId;
    private List<Child> children;
    private MixChildCategorySelectListener listener;
    /**
     * The sheet hosting this level, passed down unchanged to each deeper level together with the
     * listener.
     */
    private MixCategoriesBottomSheet categoriesBottomSheet;
    /**
     * A non-null list passed in is kept, not copied, so the "All" insertion also changes the
     * caller's list, and that list must accept add() at index 0.
     */
    public static MixCategoryChildListFragment newInstance(
            String parentCategoryName,
            String parentCategoryId,
            List<Child> children,
            MixCategoriesBottomSheet categoriesBottomSheet,
            MixChildCategorySelectListener listener) {
        MixCategoryChildListFragment mixCategoryChildListFragment = new MixCategoryChildListFragment();
        mixCategoryChildListFragment.parentCategoryName = parentCategoryName;
        mixCategoryChildListFragment.parentCategoryId = parentCategoryId;
        // Mutable, since an "All" entry is inserted in onViewCreated
        mixCategoryChildListFragment.children = children == null ? new ArrayList<>() : children;
        mixCategoryChildListFragment.listener = listener;
        mixCategoryChildListFragment.categoriesBottomSheet = categoriesBottomSheet;
        return mixCategoryChildListFragment;
    }


    /**
     * No-arg constructor the framework requires in order to instantiate a fragment.
     */
    public MixCategoryChildListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMixCategoryChildrenListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system through the no-arg constructor: fields were not restored.
        if (children == null) {
            // Leaves the header and list empty rather than touching the null fields.
            return;
        }

        // Unlike the catalogue variant, the header stays visible and is shown in bold.
        binding.parentCategoryView.with(parentCategoryName, Collections.emptyList());
        binding.parentCategoryView.boldText();
        binding.parentCategoryView.setOnClickListener(view1 -> {
            // A header tap selects the parent itself: a Child with the parent id and name, an
            // empty children list and blank strings.
            var child = new Child(new ArrayList<>(), parentCategoryId, "", "", parentCategoryName);
            listener.onChildSelected(child);
        });
        var viewChildren = children;
        // Puts a Child titled "All" with the parent id at index 0, unless the list already
        // contains one equal to it; for example [Men, Women] becomes [All, Men, Women].
        if(!viewChildren.contains(new Child(new ArrayList<>(), parentCategoryId, "", "", "All"))) {
            viewChildren.add(0, new Child(new ArrayList<>(), parentCategoryId, "", "", "All"));
        }
        // A child with a non-empty list opens a deeper level, a leaf titled "All" in any case maps
        // to the parent, and any other leaf is selected as is. The inserted "All" row has an empty
        // children list, so it always takes the leaf path.
        var childAdapter = new ChildAdapter(viewChildren, child -> {
           if(child.getChildren() != null && !child.getChildren().isEmpty()) {
               // The deeper level receives the child's own list, which gets its own "All" row when
               // that level's view is created.
               categoriesBottomSheet.loadFragment(MixCategoryChildListFragment.newInstance(child.getTitle(), child.getId(), child.getChildren(), categoriesBottomSheet, listener));
           } else {
               // Every leaf's title must be non-null, since equalsIgnoreCase is called on it.
               if(child.getTitle().equalsIgnoreCase("All")) {
                   var childX = new Child(new ArrayList<>(), parentCategoryId, "", "", parentCategoryName);
                   listener.onChildSelected(childX);
               } else {
                   listener.onChildSelected(child);
               }
           }
        });

        binding.recyclerView.setAdapter(childAdapter);
    }

    private static class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
        private final List<Child> children;
        private final MixChildCategorySelectListener listener;

        private ChildAdapter(List<Child> children, MixChildCategorySelectListener listener) {
            this.children = children;
            this.listener = listener;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(new MixCategoryView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            var child = children.get(position);
            holder.categoryView.with(child.getTitle(), child.getChildren());
            // The click handler is replaced on every bind, so a recycled row reports the child at
            // its current position.
            holder.categoryView.setOnClickListener(view -> {
                // The fragment always passes its routing lambda, but the check lets the adapter
                // run without a listener.
                if(listener != null) {
                    listener.onChildSelected(child);
                }
            });

        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            private final MixCategoryView categoryView;

            public ViewHolder(MixCategoryView itemView) {
                super(itemView);
                this.categoryView = itemView;
            }
        }
    }
}
