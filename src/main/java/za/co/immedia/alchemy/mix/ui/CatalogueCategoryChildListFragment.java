/*
 * Shows one level of a category tree inside a bottom sheet as a RecyclerView of child categories,
 * with the parent header hidden. Tapping a child that has children of its own loads a new instance
 * of this fragment for that child into the same bottom sheet, so the tree is walked one level per
 * fragment. Tapping a leaf hands a Child to the shared MixChildCategorySelectListener; a leaf
 * titled "All" is swapped for a Child built from the parent id and name. All state is set by
 * newInstance through plain fields, not through a Bundle.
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
import za.co.immedia.alchemy.mix.ui.bottomsheets.CatalogueCategoriesBottomSheet;
import za.co.immedia.alchemy.mix.ui.components.MixCategoryView;
import za.co.immedia.alchemy.remote.model.mix.Child;
import za.co.immedia.alchemy.ui.base.BaseFragment;

public class CatalogueCategoryChildListFragment extends BaseFragment {

    private FragmentMixCategoryChildrenListBinding binding;

    private String parentCategoryName;
    private String parentCategoryId;
    private List<Child> children;
    private MixChildCategorySelectListener listener;
    /**
     * The sheet hosting this level; each deeper level is loaded into it, and the same sheet and
     * listener are handed down unchanged.
     */
    private CatalogueCategoriesBottomSheet categoriesBottomSheet;
    /**
     * Builds a level by assigning fields directly. A null children list becomes an immutable empty
     * list, so the adapter shows zero rows instead of failing on size().
     */
    public static CatalogueCategoryChildListFragment newInstance(
            String parentCategoryName,
            String parentCategoryId,
            List<Child> children,
            CatalogueCategoriesBottomSheet categoriesBottomSheet,
            MixChildCategorySelectListener listener) {
        CatalogueCategoryChildListFragment catalogueCategoryChildListFragment = new CatalogueCategoryChildListFragment();
        catalogueCategoryChildListFragment.parentCategoryName = parentCategoryName;
        catalogueCategoryChildListFragment.parentCategoryId = parentCategoryId;
        catalogueCategoryChildListFragment.children = children == null ? Collections.emptyList() : children;
        catalogueCategoryChildListFragment.listener = listener;
        catalogueCategoryChildListFragment.categoriesBottomSheet = categoriesBottomSheet;
        return catalogueCategoryChildListFragment;
    }


    /**
     * No-arg constructor the framework requires in order to instantiate a fragment.
     */
    public CatalogueCategoryChildListFragment() {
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

        // The header still gets a title and a click handler but is hidden, so on this screen only
        // the list rows can be tapped.
        binding.parentCategoryView.setVisibility(View.GONE);
        binding.parentCategoryView.with(parentCategoryName, Collections.emptyList());
        binding.parentCategoryView.boldText();
        binding.parentCategoryView.setOnClickListener(view1 -> {
            // The built Child stands for the parent itself: its own id and name, an empty children
            // list and two blank strings, so a tap selects the parent category and not any child.
            var child = new Child(new ArrayList<>(), parentCategoryId, "", "", parentCategoryName);
            listener.onChildSelected(child);
        });
        // Repeats the null guard, so the adapter always receives a list.
        var viewChildren = children == null ? Collections.<Child>emptyList() : children;
        // Routes each tap. A child with a non-empty children list opens another level; otherwise
        // the tap is a selection. Example: tapping "Shoes" with children [Men, Women] loads a
        // level titled Shoes with two rows, and tapping "Men" with no children calls
        // onChildSelected(Men).
        var childAdapter = new ChildAdapter(viewChildren, child -> {
           if(child.getChildren() != null && !child.getChildren().isEmpty()) {
               categoriesBottomSheet.loadFragment(CatalogueCategoryChildListFragment.newInstance(child.getTitle(), child.getId(), child.getChildren(), categoriesBottomSheet, listener));
           } else {
               // A leaf titled "All" in any letter case stands for the parent, so the listener
               // gets parentCategoryId and parentCategoryName instead of the row itself; a leaf's
               // title must not be null, since equalsIgnoreCase is called on it.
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

    /**
     * Binds each Child to a MixCategoryView built in code, keeping the list and routing listener
     * it is given.
     */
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
            // The row gets the child's nested list as well as its title.
            holder.categoryView.with(child.getTitle(), child.getChildren());
            // The click handler is replaced on every bind, so a recycled row always reports the
            // child now at its position.
            holder.categoryView.setOnClickListener(view -> {
                // The fragment always passes its routing lambda here, but the check lets the
                // adapter run without a listener.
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
