/*
 * Wraps an inflated row_meta_tag layout so its remove icon and title text are held as typed
 * fields. Both inflate overloads inflate the layout detached, optionally add it to the parent, and
 * then hand the root to bind. bind checks each required child and builds the instance. A missing
 * child ends in a NullPointerException that names its resource id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class RowMetaTagBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView btnRemoveCategory;

  public final CardView cvMetaTag;

  public final TextView tvMetaTagTitle;

  private RowMetaTagBinding(CardView rootView, ImageView btnRemoveCategory, CardView cvMetaTag,
      TextView tvMetaTagTitle) {
    this.rootView = rootView;
    this.btnRemoveCategory = btnRemoveCategory;
    this.cvMetaTag = cvMetaTag;
    this.tvMetaTagTitle = tvMetaTagTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMetaTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMetaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, so
    // bind receives the CardView it casts; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.row_meta_tag, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMetaTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view. A
    // full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnRemoveCategory;
      ImageView btnRemoveCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCategory == null) {
        break missingId;
      }

      // cvMetaTag is the root itself, not a child lookup, so it needs no null check; the cast
      // throws ClassCastException if the root is not a CardView.
      CardView cvMetaTag = (CardView) rootView;

      id = R.id.tvMetaTagTitle;
      TextView tvMetaTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTagTitle == null) {
        break missingId;
      }

      return new RowMetaTagBinding((CardView) rootView, btnRemoveCategory, cvMetaTag,
          tvMetaTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
