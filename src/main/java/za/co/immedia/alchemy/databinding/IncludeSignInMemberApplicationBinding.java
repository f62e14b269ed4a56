/*
 * Builds and binds the include_sign_in_member_application layout. The inflate methods create the
 * view tree and pass its root to bind. bind looks up four required children by id and wraps them,
 * with the root, in a holder whose fields are set once and never change. If a child is absent, or
 * the root is not a FrameLayout, bind throws instead of returning a partial holder.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

/**
 * Instances come only from bind, because the constructor is private, and every view field is
 * final.
 */
public final class IncludeSignInMemberApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView pullToRefreshTextView;

  @NonNull
  public final ImageView statusIconImageView;

  private IncludeSignInMemberApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView errorTextView,
      @NonNull TextView pullToRefreshTextView, @NonNull ImageView statusIconImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorTextView = errorTextView;
    this.pullToRefreshTextView = pullToRefreshTextView;
    this.statusIconImageView = statusIconImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignInMemberApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignInMemberApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than
    // parent. A given parent only supplies layout parameters, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.include_sign_in_member_application, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null. The one-argument inflate passes
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSignInMemberApplicationBinding bind(@NonNull View rootView) {
    // id keeps the last id that was looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text_view;
      TextView pullToRefreshTextView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshTextView == null) {
        break missingId;
      }

      id = R.id.status_icon_image_view;
      ImageView statusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconImageView == null) {
        break missingId;
      }

      return new IncludeSignInMemberApplicationBinding((FrameLayout) rootView, actionButton,
          errorTextView, pullToRefreshTextView, statusIconImageView);
    }
    // This runs only after a break. getResourceName turns the int id into its package:type/entry
    // name; for example, a missing status icon gives "<package>:id/status_icon_image_view" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
