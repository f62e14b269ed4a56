/*
 * Binds the four views of R.layout.list_item_stream, a row with a ConstraintLayout root, to final
 * fields. Both inflate overloads produce the root view and pass it to bind. bind looks up three
 * children by id and throws with the name of the first missing one. The fourth reference,
 * multiStreamBackground, is the root itself.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout multiStreamBackground;

  @NonNull
  public final TextView titleTextView;

  private ListItemStreamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView favourite,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout multiStreamBackground,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.favourite = favourite;
    this.iconImageView = iconImageView;
    this.multiStreamBackground = multiStreamBackground;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the row and not parent. Attaching,
    // when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStreamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported after the block.
    int id;
    // Lookups run in the order favourite, icon_image_view, title_text_view. A null result breaks
    // out while id still holds the id that failed.
    missingId: {
      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // There is no lookup and no update to id here. This is a cast of the root, so it is the same
      // object as getRoot() and can never trigger the missing-view exception. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout multiStreamBackground = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListItemStreamBinding((ConstraintLayout) rootView, favourite, iconImageView,
          multiStreamBackground, titleTextView);
    }
    // Reached only through a break. The message carries the resource name, for example one ending
    // in id/title_text_view if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
