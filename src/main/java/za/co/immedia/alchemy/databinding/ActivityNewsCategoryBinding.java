/*
 * Ties the views of the activity_news_category layout to typed fields, including one included
 * layout that gets its own nested binding. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child in order and builds the binding only when all are
 * present, otherwise it throws with the first missing one's resource name. The included layout is
 * bound in the middle of the sequence, right after it is found. The root must be a LinearLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ActivityNewsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btRegister;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final OnboardingSkipLayoutBinding skipLayout;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ActivityNewsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btRegister, @NonNull RecyclerView feedRecyclerView,
      @NonNull AppCompatImageView ivLoginLogo, @NonNull OnboardingSkipLayoutBinding skipLayout,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.feedRecyclerView = feedRecyclerView;
    this.ivLoginLogo = ivLoginLogo;
    this.skipLayout = skipLayout;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no container, so no layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root. It is added to the
    // parent by hand only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so the throw after the block names the view that was not
      // found.
      id = R.id.bt_register;
      AppCompatButton btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.feed_recycler_view;
      RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      // Looked up as a plain View because it is the root of an included layout; here only its
      // presence is checked.
      View skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }
      // The included root is wrapped by its own binding, so callers reach its views through
      // skipLayout rather than by id.
      OnboardingSkipLayoutBinding binding_skipLayout = OnboardingSkipLayoutBinding.bind(skipLayout);

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached once all six lookups, including the included layout, succeeded.
      return new ActivityNewsCategoryBinding((LinearLayout) rootView, btRegister, feedRecyclerView,
          ivLoginLogo, binding_skipLayout, tvAppName, tvDescription);
    }
    // For example, if the included layout is absent, id still holds R.id.skip_layout and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
