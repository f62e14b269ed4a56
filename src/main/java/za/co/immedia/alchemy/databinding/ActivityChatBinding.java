/*
 * Wraps the chat screen layout and gives typed access to its pager, loading indicator and tab
 * strip. Both inflate overloads end in bind. bind looks up each required child by id under the
 * root and builds the binding only when all three are found. Otherwise it throws, naming the first
 * id that was absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.widgets.DisableableViewPager;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableableViewPager chatPager;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind, after every view has been found, which is what
   * keeps each field non-null.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisableableViewPager chatPager,
      @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.chatPager = chatPager;
    this.loadingIndicator = loadingIndicator;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout parameters, and attaching is done separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.chat_pager;
      DisableableViewPager chatPager = ViewBindings.findChildViewById(rootView, id);
      if (chatPager == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityChatBinding((ConstraintLayout) rootView, chatPager, loadingIndicator,
          tabLayout);
    }
    // Here id still holds the id that failed, and getResourceName gives its full
    // package:type/entry name, so a missing pager yields a message ending in id/chat_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
