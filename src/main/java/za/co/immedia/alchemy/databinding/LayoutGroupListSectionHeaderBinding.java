/*
 * Binds the group list's section header: a ConstraintLayout root holding an arrow image and a
 * header text view. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up the two children by id, reuses the root as sectionHeader, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutGroupListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemGenreArrow;

  /**
   * Same object as rootView; bind takes it by cast, so it needs no id lookup.
   */
  @NonNull
  public final ConstraintLayout sectionHeader;

  @NonNull
  public final TextView textviewSectionHeader;

  private LayoutGroupListSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemGenreArrow, @NonNull ConstraintLayout sectionHeader,
      @NonNull TextView textviewSectionHeader) {
    this.rootView = rootView;
    this.listItemGenreArrow = listItemGenreArrow;
    this.sectionHeader = sectionHeader;
    this.textviewSectionHeader = textviewSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupListSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the missing view; the arrow is
    // checked first, so if both children are missing the message names list_item_genre_arrow.
    missingId: {
      id = R.id.list_item_genre_arrow;
      ImageView listItemGenreArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemGenreArrow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the arrow
      // lookup has already succeeded.
      ConstraintLayout sectionHeader = (ConstraintLayout) rootView;

      id = R.id.textview_section_header;
      TextView textviewSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewSectionHeader == null) {
        break missingId;
      }

      return new LayoutGroupListSectionHeaderBinding((ConstraintLayout) rootView,
          listItemGenreArrow, sectionHeader, textviewSectionHeader);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
