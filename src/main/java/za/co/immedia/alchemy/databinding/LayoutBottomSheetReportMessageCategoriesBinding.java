/*
 * Holds typed references into the layout_bottom_sheet_report_message_categories layout: a
 * ChipCloud of choices and a close image. inflate builds the tree and passes its root to bind.
 * bind checks the chip cloud and then the close icon, throws naming the first absent id, and
 * otherwise returns a holder rooted at a LinearLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adroitandroid.chipcloud.ChipCloud;

import za.co.immedia.alchemy.R;

public final class LayoutBottomSheetReportMessageCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as found. This binding adds no chips and sets no listeners on it.
   */
  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final AppCompatImageView ivClose;

  private LayoutBottomSheetReportMessageCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ChipCloud chipCloud, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.chipCloud = chipCloud;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetReportMessageCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetReportMessageCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs.
    // Attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_report_message_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetReportMessageCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chip_cloud;
      // findChildViewById returns the view as a ChipCloud. A view with this id of another type
      // would throw ClassCastException instead of reporting a missing view.
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null. The cast requires rootView to be a
      // LinearLayout.
      return new LayoutBottomSheetReportMessageCategoriesBinding((LinearLayout) rootView, chipCloud,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are absent, the message names chip_cloud, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
