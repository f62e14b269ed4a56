/*
 * Binds the fragment_forward_preview layout, rooted at a LinearLayout, to a divider, a close
 * ImageView, a group image, a group name and a forwarded-message TextView. Both inflate overloads
 * end in bind. bind checks the five children in field order and constructs the holder only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class FragmentForwardPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView forwardClose;

  @NonNull
  public final AppCompatImageView forwardGroupImageView;

  @NonNull
  public final TextView forwardGroupName;

  @NonNull
  public final TextView forwardedMessage;

  /**
   * Private, so only bind creates instances. forwardGroupName and forwardedMessage are both
   * TextViews, so swapping them here or in bind would compile but show each text in the other's
   * view.
   */
  private FragmentForwardPreviewBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ImageView forwardClose, @NonNull AppCompatImageView forwardGroupImageView,
      @NonNull TextView forwardGroupName, @NonNull TextView forwardedMessage) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.forwardClose = forwardClose;
    this.forwardGroupImageView = forwardGroupImageView;
    this.forwardGroupName = forwardGroupName;
    this.forwardedMessage = forwardedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root for bind while parent still
    // provides layout params. Attaching, when requested, happens only after that, so a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_forward_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so on an early break it holds the first absent view. For
    // example, with divider_view present and forward_close absent, the break happens at the second
    // step and forward_close is reported.
    missingId: {
      id = R.id.divider_view;
      // The target type is View, so any widget with this id passes; the typed lookups below fail
      // with ClassCastException if the found view is of an incompatible type.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.forward_close;
      ImageView forwardClose = ViewBindings.findChildViewById(rootView, id);
      if (forwardClose == null) {
        break missingId;
      }

      id = R.id.forward_group_image_view;
      AppCompatImageView forwardGroupImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardGroupImageView == null) {
        break missingId;
      }

      id = R.id.forward_group_name;
      TextView forwardGroupName = ViewBindings.findChildViewById(rootView, id);
      if (forwardGroupName == null) {
        break missingId;
      }

      id = R.id.forwarded_message;
      TextView forwardedMessage = ViewBindings.findChildViewById(rootView, id);
      if (forwardedMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentForwardPreviewBinding((LinearLayout) rootView, dividerView, forwardClose,
          forwardGroupImageView, forwardGroupName, forwardedMessage);
    }
    // Resolves the id left by the failed step into its package:type/name string so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
