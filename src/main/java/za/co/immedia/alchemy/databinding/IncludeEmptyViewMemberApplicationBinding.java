/*
 * Binds an empty-state layout with a MaterialButton, two text views and an image view under a
 * FrameLayout root. Callers obtain an instance only through bind, either directly or through an
 * inflate overload that inflates the layout first. bind checks four ids in order and throws a
 * NullPointerException naming the first one absent. Because the private constructor takes only
 * resolved views, a returned binding never holds a null field.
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

public final class IncludeEmptyViewMemberApplicationBinding implements ViewBinding {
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

  private IncludeEmptyViewMemberApplicationBinding(@NonNull FrameLayout rootView,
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
  public static IncludeEmptyViewMemberApplicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container-derived layout parameters and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewMemberApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the parent is used only for layout parameters. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.include_empty_view_member_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyViewMemberApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind for the message
    // below. With several views absent, only the earliest in this order is named.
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

      // IncludeEmptyViewBinding's bind also looks up this id, so each of the two layouts must
      // contain a view with it for its own binding to succeed.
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

      return new IncludeEmptyViewMemberApplicationBinding((FrameLayout) rootView, actionButton,
          errorTextView, pullToRefreshTextView, statusIconImageView);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception text
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
