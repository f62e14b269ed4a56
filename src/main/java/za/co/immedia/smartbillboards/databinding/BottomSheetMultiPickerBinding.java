/*
 * Maps the bottom_sheet_multi_picker layout onto a ChipLayout, a close image and an instruction
 * label under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which
 * looks up the three IDs in order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first one it could not find.
 */
package za.co.immedia.smartbillboards.databinding;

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

import za.co.immedia.commonresourcekit.component.chips.ChipLayout;
import za.co.immedia.smartbillboards.R;

public final class BottomSheetMultiPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipLayout chipLayout;

  @NonNull
  public final ImageView mpCloseButton;

  @NonNull
  public final TextView mpInstructionLabel;

  /**
   * Private so instances come only from bind, which ensures every argument was found.
   */
  private BottomSheetMultiPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipLayout chipLayout, @NonNull ImageView mpCloseButton,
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
    // attachToRoot is false so the call returns the inflated root rather than the parent. A true
    // attachToParent then adds it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_multi_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMultiPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search is what lets the error path name the view. If
    // mp_instruction_label is the only one missing, the message ends in its resource name.
    missingId: {
      id = R.id.chip_layout;
      ChipLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.mp_close_button;
      ImageView mpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mpCloseButton == null) {
        break missingId;
      }

      id = R.id.mp_instruction_label;
      TextView mpInstructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (mpInstructionLabel == null) {
        break missingId;
      }

      return new BottomSheetMultiPickerBinding((ConstraintLayout) rootView, chipLayout,
          mpCloseButton, mpInstructionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
