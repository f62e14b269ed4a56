/*
 * Binds the multi-picker bottom sheet, a ChipLayout with a close image and an instruction label
 * under a ConstraintLayout root. inflate builds the tree from R.layout.bottom_sheet_multi_picker
 * and passes its root to bind. bind resolves the chip layout, close button and label in that order
 * and constructs the binding only when all three are present.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.commonresourcekit.component.chips.ChipLayout;

@SuppressWarnings("unchecked")
public final class BottomSheetMultiPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with R.id.chip_layout must be a ChipLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ChipLayout chipLayout;

  /**
   * Held as an AppCompatImageView, so the close control with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView mpCloseButton;

  @NonNull
  public final TextView mpInstructionLabel;

  private BottomSheetMultiPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipLayout chipLayout, @NonNull AppCompatImageView mpCloseButton,
      @NonNull TextView mpInstructionLabel) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.mpCloseButton = mpCloseButton;
    this.mpInstructionLabel = mpInstructionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMultiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind to cast, rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_multi_picker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMultiPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A layout missing both mp_close_button and mp_instruction_label reports only mp_close_button,
    // since its lookup comes first and breaks out.
    missingId: {
      id = R.id.chip_layout;
      ChipLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.mp_close_button;
      AppCompatImageView mpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mpCloseButton == null) {
        break missingId;
      }

      id = R.id.mp_instruction_label;
      TextView mpInstructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (mpInstructionLabel == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new BottomSheetMultiPickerBinding((ConstraintLayout) rootView, chipLayout,
          mpCloseButton, mpInstructionLabel);
    }
    // id holds the failed lookup's id, and getResourceName turns it into the text of the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
