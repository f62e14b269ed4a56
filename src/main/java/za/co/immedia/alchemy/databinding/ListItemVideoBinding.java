/*
 * Builds the typed view holder for a video list item whose root is a CardView. inflate creates the
 * tree and passes it to bind. bind treats the root itself as the card, looks up five child views
 * by id in order, and either builds the holder or throws naming the first missing resource.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Fields are final, so a holder stays bound to the card it was created from.
 */
public final class ListItemVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root. bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final CardView listItemVideoCardView;

  @NonNull
  public final TextView listItemVideoDateTextView;

  @NonNull
  public final TextView listItemVideoDescriptionTextView;

  @NonNull
  public final AppCompatImageView listItemVideoImageView;

  @NonNull
  public final AppCompatImageButton listItemVideoPlayBackground;

  @NonNull
  public final TextView listItemVideoStatusText;

  /**
   * Private, so only bind creates holders, after every child has been found.
   */
  private ListItemVideoBinding(@NonNull CardView rootView,
      @NonNull CardView listItemVideoCardView, @NonNull TextView listItemVideoDateTextView,
      @NonNull TextView listItemVideoDescriptionTextView,
      @NonNull AppCompatImageView listItemVideoImageView,
      @NonNull AppCompatImageButton listItemVideoPlayBackground,
      @NonNull TextView listItemVideoStatusText) {
    this.rootView = rootView;
    this.listItemVideoCardView = listItemVideoCardView;
    this.listItemVideoDateTextView = listItemVideoDateTextView;
    this.listItemVideoDescriptionTextView = listItemVideoDescriptionTextView;
    this.listItemVideoImageView = listItemVideoImageView;
    this.listItemVideoPlayBackground = listItemVideoPlayBackground;
    this.listItemVideoStatusText = listItemVideoStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the card's layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment makes the call return the card, not the parent. The parent,
    // when given, still supplies layout params, and attaching needs it to be non-null.
    View root = inflater.inflate(R.layout.list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root to be the CardView from this layout. The card itself is not looked up, so its
   * id is never checked.
   */
  @NonNull
  public static ListItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before id is first assigned, so a wrong root type fails here with ClassCastException
      // instead of producing a missing-view message.
      CardView listItemVideoCardView = (CardView) rootView;

      // Checked first, so if the date and the status text are both absent, the error names the
      // date view.
      id = R.id.list_item_video_date_text_view;
      TextView listItemVideoDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoDateTextView == null) {
        break missingId;
      }

      id = R.id.list_item_video_description_text_view;
      TextView listItemVideoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.list_item_video_image_view;
      AppCompatImageView listItemVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoImageView == null) {
        break missingId;
      }

      id = R.id.list_item_video_play_background;
      AppCompatImageButton listItemVideoPlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoPlayBackground == null) {
        break missingId;
      }

      id = R.id.list_item_video_status_text;
      TextView listItemVideoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (listItemVideoStatusText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and listItemVideoCardView are the same
      // CardView.
      return new ListItemVideoBinding((CardView) rootView, listItemVideoCardView,
          listItemVideoDateTextView, listItemVideoDescriptionTextView, listItemVideoImageView,
          listItemVideoPlayBackground, listItemVideoStatusText);
    }
    // Each break comes right after its id is assigned, so id names the lookup that failed.
    // getResourceName gives the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
