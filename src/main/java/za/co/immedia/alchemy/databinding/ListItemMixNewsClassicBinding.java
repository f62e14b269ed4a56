/*
 * Binds the list_item_mix_news_classic layout under a MaterialCardView root. The inflate overloads
 * build the view tree, and bind looks up five children by id, in order, before creating the
 * holder. Any child that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException. The field rootMixNews is the root card itself, so it and getRoot always
 * return the same object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class ListItemMixNewsClassicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView listItemNewsDateTextView;

  @NonNull
  public final TextView listItemNewsDescriptionTextView;

  @NonNull
  public final AppCompatImageView listItemNewsImageView;

  @NonNull
  public final TextView listItemNewsTitleTextView;

  /**
   * A LinearLayout looked up by id like the other children; it is required, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final LinearLayout newsRecyclerViewData;

  @NonNull
  public final MaterialCardView rootMixNews;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ListItemMixNewsClassicBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView listItemNewsDateTextView,
      @NonNull TextView listItemNewsDescriptionTextView,
      @NonNull AppCompatImageView listItemNewsImageView,
      @NonNull TextView listItemNewsTitleTextView, @NonNull LinearLayout newsRecyclerViewData,
      @NonNull MaterialCardView rootMixNews) {
    this.rootView = rootView;
    this.listItemNewsDateTextView = listItemNewsDateTextView;
    this.listItemNewsDescriptionTextView = listItemNewsDescriptionTextView;
    this.listItemNewsImageView = listItemNewsImageView;
    this.listItemNewsTitleTextView = listItemNewsTitleTextView;
    this.newsRecyclerViewData = newsRecyclerViewData;
    this.rootMixNews = rootMixNews;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixNewsClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixNewsClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card, not the parent, and bind needs the card
    // as its root.
    View root = inflater.inflate(R.layout.list_item_mix_news_classic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMixNewsClassicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Left by break at the first lookup that returns null; later ids in the block are then never
    // searched.
    missingId: {
      id = R.id.list_item_news_date_text_view;
      TextView listItemNewsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemNewsDateTextView == null) {
        break missingId;
      }

      id = R.id.list_item_news_description_text_view;
      TextView listItemNewsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemNewsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.list_item_news_image_view;
      AppCompatImageView listItemNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemNewsImageView == null) {
        break missingId;
      }

      id = R.id.list_item_news_title_text_view;
      TextView listItemNewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemNewsTitleTextView == null) {
        break missingId;
      }

      id = R.id.news_recycler_view_data;
      LinearLayout newsRecyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerViewData == null) {
        break missingId;
      }

      // Unlike the lookups above, this step cannot yield null; it only casts, and throws
      // ClassCastException if the root is not a MaterialCardView, after all five children were
      // found.
      MaterialCardView rootMixNews = (MaterialCardView) rootView;

      return new ListItemMixNewsClassicBinding((MaterialCardView) rootView,
          listItemNewsDateTextView, listItemNewsDescriptionTextView, listItemNewsImageView,
          listItemNewsTitleTextView, newsRecyclerViewData, rootMixNews);
    }
    // Reached only through a break above, when id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
