/*
 * Binds the list_item_mix_news layout, whose root is a MaterialCardView, and exposes five children
 * through AppCompat types. The one-argument inflate delegates to the three-argument one, which
 * inflates the resource and calls bind. bind finds each child by id and builds the holder only
 * when all exist; otherwise it throws a NullPointerException naming the first missing id. The root
 * is reachable both through getRoot and through the field rootMixNews, which hold the same object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class ListItemMixNewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView headerTitleTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatImageView optionsButton;

  /**
   * An alias of the root, not a child; bind assigns it from the cast root.
   */
  @NonNull
  public final MaterialCardView rootMixNews;

  @NonNull
  public final AppCompatTextView timestampTextView;

  /**
   * Private; only bind calls it, after every child lookup has returned non-null.
   */
  private ListItemMixNewsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView headerTitleTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatImageView optionsButton, @NonNull MaterialCardView rootMixNews,
      @NonNull AppCompatTextView timestampTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.headerTitleTextView = headerTitleTextView;
    this.iconImageView = iconImageView;
    this.optionsButton = optionsButton;
    this.rootMixNews = rootMixNews;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from adding the view, so it returns the card itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_item_mix_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMixNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description_text_view;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.header_title_text_view;
      AppCompatTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.options_button;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // Cast before timestamp_text_view is looked up, so a root of another type throws
      // ClassCastException without timestamp_text_view being checked.
      MaterialCardView rootMixNews = (MaterialCardView) rootView;

      id = R.id.timestamp_text_view;
      AppCompatTextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      // Both root arguments are the same card, cast twice.
      return new ListItemMixNewsBinding((MaterialCardView) rootView, descriptionTextView,
          headerTitleTextView, iconImageView, optionsButton, rootMixNews, timestampTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
