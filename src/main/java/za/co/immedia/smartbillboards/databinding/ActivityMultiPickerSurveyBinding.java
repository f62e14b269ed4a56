/*
 * Maps the activity_multi_picker_survey layout, whose root is a CardView, onto a ChipLayout, a
 * close image and an instruction label. inflate creates the tree and passes its root to bind. bind
 * finds each view by ID and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the absent ID.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.component.chips.ChipLayout;
import za.co.immedia.smartbillboards.R;

public final class ActivityMultiPickerSurveyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChipLayout chipLayout;

  @NonNull
  public final ImageView mpCloseButton;

  @NonNull
  public final TextView mpInstructionLabel;

  private ActivityMultiPickerSurveyBinding(@NonNull CardView rootView,
      @NonNull ChipLayout chipLayout, @NonNull ImageView mpCloseButton,
      @NonNull TextView mpInstructionLabel) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.mpCloseButton = mpCloseButton;
    this.mpInstructionLabel = mpInstructionLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows getRoot to CardView so callers reach card properties without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMultiPickerSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPickerSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout parameters for that
    // container but still return the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.activity_multi_picker_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPickerSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with id still set
    // to the view that was not found. For example, id is R.id.mp_close_button when only
    // chip_layout resolved.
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

      return new ActivityMultiPickerSurveyBinding((CardView) rootView, chipLayout, mpCloseButton,
          mpInstructionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
