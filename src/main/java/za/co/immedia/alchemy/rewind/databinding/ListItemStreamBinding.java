/*
 * Binds one list_item_stream row: an icon ImageView inside a CardView, a title TextView, and the
 * root LinearLayout, which is exposed both as the root and as multiStreamBackground. inflate
 * passes the inflated row to bind, which looks up the three children and throws naming the first
 * one that is absent.
 */
package za.co.immedia.alchemy.rewind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.rewind.R;

public final class ListItemStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout multiStreamBackground;

  @NonNull
  public final CardView streamIconCardView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so instances come only through bind and always have all fields
   * non-null.
   */
  private ListItemStreamBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView,
      @NonNull LinearLayout multiStreamBackground, @NonNull CardView streamIconCardView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.multiStreamBackground = multiStreamBackground;
    this.streamIconCardView = streamIconCardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, and a true attachToParent needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.list_item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run icon, card, then title, and id is set before each one, so the error names
      // the first of these that is missing.
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // multiStreamBackground is the root view itself, so it needs no null check and is the same
      // object that getRoot() returns. The cast throws if the root is not a LinearLayout.
      LinearLayout multiStreamBackground = (LinearLayout) rootView;

      id = R.id.stream_icon_card_view;
      CardView streamIconCardView = ViewBindings.findChildViewById(rootView, id);
      if (streamIconCardView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListItemStreamBinding((LinearLayout) rootView, iconImageView,
          multiStreamBackground, streamIconCardView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
