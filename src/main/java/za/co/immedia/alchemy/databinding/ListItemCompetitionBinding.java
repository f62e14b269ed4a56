/*
 * Keeps typed references to the views of the competition list card: its date, description, image,
 * and title, plus one optional container. bind checks each required id in turn and constructs the
 * instance only when all of them are present. The optional container is looked up without touching
 * the id that the failure path reports, so its absence never throws and simply leaves that field
 * null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemCompetitionBinding implements ViewBinding {
  /**
   * The CardView root, which is also exposed as listItemCompetitionCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * May be null when the inflated layout lacks this id, so callers must check before using it.
   */
  @Nullable
  public final LinearLayout competitionRecyclerViewData;

  @NonNull
  public final CardView listItemCompetitionCardView;

  @NonNull
  public final TextView listItemCompetitionDateTextView;

  @NonNull
  public final TextView listItemCompetitionDescriptionTextView;

  @NonNull
  public final AppCompatImageView listItemCompetitionImageView;

  @NonNull
  public final TextView listItemCompetitionTitleTextView;

  private ListItemCompetitionBinding(@NonNull CardView rootView,
      @Nullable LinearLayout competitionRecyclerViewData,
      @NonNull CardView listItemCompetitionCardView,
      @NonNull TextView listItemCompetitionDateTextView,
      @NonNull TextView listItemCompetitionDescriptionTextView,
      @NonNull AppCompatImageView listItemCompetitionImageView,
      @NonNull TextView listItemCompetitionTitleTextView) {
    this.rootView = rootView;
    this.competitionRecyclerViewData = competitionRecyclerViewData;
    this.listItemCompetitionCardView = listItemCompetitionCardView;
    this.listItemCompetitionDateTextView = listItemCompetitionDateTextView;
    this.listItemCompetitionDescriptionTextView = listItemCompetitionDescriptionTextView;
    this.listItemCompetitionImageView = listItemCompetitionImageView;
    this.listItemCompetitionTitleTextView = listItemCompetitionTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only through the
    // addView call below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView holding the four required ids, otherwise this throws a
   * NullPointerException naming the first id missing.
   */
  @NonNull
  public static ListItemCompetitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first break exits with id set to that failed lookup and drops to the throw; the optional
    // lookup never assigns id, so it cannot be the reported one.
    missingId: {
      // Optional view: may be absent from some layout variants.
      LinearLayout competitionRecyclerViewData = ViewBindings.findChildViewById(rootView,
          R.id.competition_recycler_view_data);

      // The root cast stands in for a lookup, so a non-CardView root fails with ClassCastException
      // instead of a missing-id message.
      CardView listItemCompetitionCardView = (CardView) rootView;

      id = R.id.list_item_competition_date_text_view;
      TextView listItemCompetitionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCompetitionDateTextView == null) {
        break missingId;
      }

      id = R.id.list_item_competition_description_text_view;
      TextView listItemCompetitionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCompetitionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.list_item_competition_image_view;
      AppCompatImageView listItemCompetitionImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCompetitionImageView == null) {
        break missingId;
      }

      id = R.id.list_item_competition_title_text_view;
      TextView listItemCompetitionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCompetitionTitleTextView == null) {
        break missingId;
      }

      // competitionRecyclerViewData is passed through as found, possibly null, while every other
      // argument has been checked.
      return new ListItemCompetitionBinding((CardView) rootView, competitionRecyclerViewData,
          listItemCompetitionCardView, listItemCompetitionDateTextView,
          listItemCompetitionDescriptionTextView, listItemCompetitionImageView,
          listItemCompetitionTitleTextView);
    }
    // The failed id is turned into its package:type/entry name so the exception text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
