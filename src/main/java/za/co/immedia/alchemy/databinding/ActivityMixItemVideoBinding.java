/*
 * Ties the views of the activity_mix_item_video layout to typed fields. The inflate overloads
 * inflate that layout and pass the root to bind. bind finds each required child by id, in field
 * order, and stops at the first one that is missing. A binding is built only after all six lookups
 * succeed; otherwise bind throws with the missing view's resource name. The root must be a
 * LinearLayout, because bind casts it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Binding for R.layout.activity_mix_item_video: the player (with the on-demand controls), the header image, description, tags and the tabs over their pager.
 */
public final class ActivityMixItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final ImageView ivHeaderOnDemand;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvHashTag;

  @NonNull
  public final TabLayout ondemandItemTabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMixItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView exoplayerView,
      @NonNull ImageView ivHeaderOnDemand,
      @NonNull TextView tvDescription,
      @NonNull RecyclerView rvHashTag,
      @NonNull TabLayout ondemandItemTabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.exoplayerView = exoplayerView;
    this.ivHeaderOnDemand = ivHeaderOnDemand;
    this.tvDescription = tvDescription;
    this.rvHashTag = rvHashTag;
    this.ondemandItemTabs = ondemandItemTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMixItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. The root is attached by hand on
    // request, so bind sees the layout root whatever the flag.
    View root = inflater.inflate(R.layout.activity_mix_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMixItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that a break out of the block can report exactly which
      // view was not found.
      id = R.id.exoplayer_view;
      // The player view is looked up like any other child; a null here ends the lookups at once.
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.iv_header_on_demand;
      ImageView ivHeaderOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderOnDemand == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rv_hash_tag;
      RecyclerView rvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHashTag == null) {
        break missingId;
      }

      id = R.id.ondemand_item_tabs;
      TabLayout ondemandItemTabs = ViewBindings.findChildViewById(rootView, id);
      if (ondemandItemTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six lookups passed; the cast to LinearLayout throws if the layout's root is of another
      // type.
      return new ActivityMixItemVideoBinding((LinearLayout) rootView, exoplayerView, ivHeaderOnDemand, tvDescription, rvHashTag, ondemandItemTabs, viewPager);
    }
    // Uses the id left by the failing lookup. For example, if the pager is missing, the message
    // names the view_pager resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
