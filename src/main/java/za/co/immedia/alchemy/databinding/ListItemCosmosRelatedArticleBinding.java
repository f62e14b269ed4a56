/*
 * Binds the thumbnail image, category label and title of a related article row to typed fields.
 * inflate expands the layout and passes its root to bind, which looks up each id in order. The
 * first absent id ends the sequence with a NullPointerException naming it, so a returned binding
 * always has all three views.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemCosmosRelatedArticleBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, which getRoot returns for the adapter to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNewsThumb;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private ListItemCosmosRelatedArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNewsThumb, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNewsThumb = ivNewsThumb;
    this.tvCategory = tvCategory;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCosmosRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCosmosRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes resolve, while addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_cosmos_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCosmosRelatedArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break carries the failed id out to the throw; a missing tv_news_title, for example, is
    // reported only after the image and category were found.
    missingId: {
      id = R.id.iv_news_thumb;
      AppCompatImageView ivNewsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsThumb == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // All lookups succeeded at this point; a root that is not a ConstraintLayout still fails
      // here with ClassCastException.
      return new ListItemCosmosRelatedArticleBinding((ConstraintLayout) rootView, ivNewsThumb,
          tvCategory, tvNewsTitle);
    }
    // Converts the int id to its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
