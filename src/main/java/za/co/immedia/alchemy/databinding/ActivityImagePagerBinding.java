/*
 * Binds the activity_image_pager layout's six named views to typed fields, with a ConstraintLayout
 * as the root. inflate builds the tree from that layout, optionally adds it to a parent, and then
 * calls bind. bind looks up message_container, message_text_view, see_more, tab_layout, toolbar
 * and view_pager in that order. The first one missing ends the search with a NullPointerException
 * naming its resource; otherwise all six are passed to the private constructor.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.ExtendedScrollView;

public final class ActivityImagePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ExtendedScrollView, so the view in the layout under message_container must
   * be that class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final ExtendedScrollView messageContainer;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only once every view has been found, so no field is ever left null.
   */
  private ActivityImagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedScrollView messageContainer, @NonNull TextView messageTextView,
      @NonNull TextView seeMore, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageTextView = messageTextView;
    this.seeMore = seeMore;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, is used just for layout params, and
    // attaching happens on the next lines. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePagerBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Example:
    // if see_more is absent, tab_layout, toolbar and view_pager are never searched.
    missingId: {
      id = R.id.message_container;
      ExtendedScrollView messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout, which is the type
      // getRoot declares.
      return new ActivityImagePagerBinding((ConstraintLayout) rootView, messageContainer,
          messageTextView, seeMore, tabLayout, toolbar, viewPager);
    }
    // Converts the failing id into its full resource name, for example one ending in id/see_more,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
