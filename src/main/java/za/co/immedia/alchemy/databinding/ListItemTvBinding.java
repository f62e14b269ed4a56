/*
 * Builds the typed view holder for a list item with a thumbnail, title, status text and card,
 * rooted in a LinearLayout. inflate builds the tree and passes it to bind. bind checks five
 * required views by id in order, throwing with the resource name of the first one missing, then
 * constructs the immutable holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

/**
 * Each holder refers to one view tree for its whole life, because its fields are final.
 */
public final class ListItemTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView idVideoThumbnail;

  @NonNull
  public final TextView idVideosTitleText;

  /**
   * A child of the root found by id, unlike the card in the video item, where the card is the
   * root.
   */
  @NonNull
  public final MaterialCardView listItemVideoCardView;

  /**
   * The field name follows the layout id parent_contstraint exactly, so renaming one means
   * renaming the other.
   */
  @NonNull
  public final ConstraintLayout parentContstraint;

  @NonNull
  public final TextView tvStatus;

  private ListItemTvBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView idVideoThumbnail, @NonNull TextView idVideosTitleText,
      @NonNull MaterialCardView listItemVideoCardView, @NonNull ConstraintLayout parentContstraint,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.idVideoThumbnail = idVideoThumbnail;
    this.idVideosTitleText = idVideosTitleText;
    this.listItemVideoCardView = listItemVideoCardView;
    this.parentContstraint = parentContstraint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item's root. attachToParent is then
    // honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the thumbnail and the status text are both missing, the thumbnail id is reported
      // because it is checked first.
      id = R.id.id_video_thumbnail;
      AppCompatImageView idVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (idVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.id_videos_title_text;
      TextView idVideosTitleText = ViewBindings.findChildViewById(rootView, id);
      if (idVideosTitleText == null) {
        break missingId;
      }

      id = R.id.list_item_video_card_view;
      MaterialCardView listItemVideoCardView = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoCardView == null) {
        break missingId;
      }

      id = R.id.parent_contstraint;
      ConstraintLayout parentContstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentContstraint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The unchecked cast assumes a LinearLayout root. Any other root type throws
      // ClassCastException here even though every child was found.
      return new ListItemTvBinding((LinearLayout) rootView, idVideoThumbnail, idVideosTitleText,
          listItemVideoCardView, parentContstraint, tvStatus);
    }
    // id holds the id of the failed lookup. getResourceName maps it to a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
