/*
 * Gives typed, non-null references to the four views of the on_demand_video_child_item layout. The
 * inflate overloads build the tree and pass its root to bind. bind finds each child by ID in turn
 * and throws, naming the first absent one. The private constructor runs only after all four are
 * found. getRoot returns the LinearLayoutCompat root.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class OnDemandVideoChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivVideoChildThumbnail;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvShowName;

  @NonNull
  public final AppCompatTextView tvShowNameArtwork;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private OnDemandVideoChildItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivVideoChildThumbnail, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvShowName, @NonNull AppCompatTextView tvShowNameArtwork) {
    this.rootView = rootView;
    this.ivVideoChildThumbnail = ivVideoChildThumbnail;
    this.tvDescription = tvDescription;
    this.tvShowName = tvShowName;
    this.tvShowNameArtwork = tvShowNameArtwork;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandVideoChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandVideoChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; when attaching, addView
    // does it and the parent must not be null.
    View root = inflater.inflate(R.layout.on_demand_video_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandVideoChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Checks follow field order; with both tvShowName and tvShowNameArtwork missing, the break
    // comes at tvShowName and only it is reported.
    missingId: {
      id = R.id.ivVideoChildThumbnail;
      AppCompatImageView ivVideoChildThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoChildThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      AppCompatTextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowNameArtwork;
      AppCompatTextView tvShowNameArtwork = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNameArtwork == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; any other root class throws
      // ClassCastException here.
      return new OnDemandVideoChildItemBinding((LinearLayoutCompat) rootView, ivVideoChildThumbnail,
          tvDescription, tvShowName, tvShowNameArtwork);
    }
    // Only a break lands here; the resource name of id makes the message identify the view, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
