/*
 * Holds typed references to the views of the fragment_mixed_ondemand layout, whose root must be a
 * CoordinatorLayout. The inflate overloads build the layout and pass its root to bind. bind looks
 * up thirteen required children by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. An instance therefore exists only when every field is non-null.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;

public final class FragmentMixedOndemandBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final AppCompatImageView ivAudioThumb;

  @NonNull
  public final TabLayout ondemandItemTabs;

  /**
   * Typed as plain RecyclerView, so bind accepts any RecyclerView subclass found under rvHashTag.
   */
  @NonNull
  public final RecyclerView rvHashTag;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance and all thirteen children are checked
   * first.
   */
  private FragmentMixedOndemandBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull View divider, @NonNull FrameLayout flImage,
      @NonNull AppBarLayout htabAppbar, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull AppCompatImageView ivAudioThumb, @NonNull TabLayout ondemandItemTabs,
      @NonNull RecyclerView rvHashTag, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.divider = divider;
    this.flImage = flImage;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.ivAudioThumb = ivAudioThumb;
    this.ondemandItemTabs = ondemandItemTabs;
    this.rvHashTag = rvHashTag;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Typed as CoordinatorLayout because bind casts the root to that class before construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout params are not applied and the root stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentMixedOndemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called.
   */
  @NonNull
  public static FragmentMixedOndemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for parent
    // while leaving the attach to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mixed_ondemand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout whose descendants carry every id below; a found
   * view of an incompatible class fails with ClassCastException at its typed assignment.
   */
  @NonNull
  public static FragmentMixedOndemandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a null result breaks out with id on the missing
    // view. Example: if cl_top is found but divider is not, id equals R.id.divider and the message
    // names it.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed only as View, so any view class carrying the divider id satisfies this lookup and it
      // cannot fail on type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.iv_audio_thumb;
      AppCompatImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

      id = R.id.ondemand_item_tabs;
      TabLayout ondemandItemTabs = ViewBindings.findChildViewById(rootView, id);
      if (ondemandItemTabs == null) {
        break missingId;
      }

      id = R.id.rvHashTag;
      RecyclerView rvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHashTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the root cast to CoordinatorLayout
      // happens here, after those checks.
      return new FragmentMixedOndemandBinding((CoordinatorLayout) rootView, clTop, divider, flImage,
          htabAppbar, htabCollapseToolbar, ivAudioThumb, ondemandItemTabs, rvHashTag, toolbar,
          toolbarTitle, tvDescription, tvTitle, viewPager);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
