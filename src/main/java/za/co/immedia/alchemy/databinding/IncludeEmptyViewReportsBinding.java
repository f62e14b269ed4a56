/*
 * Binds the reports empty-state layout, a ConstraintLayout root with a text view and a
 * RoundedImageView, to final fields. inflate creates the view tree and passes it to bind. bind
 * resolves the two children by id and throws a NullPointerException naming the first one missing.
 * The root also serves as emptyViewContainer, so that field and getRoot() refer to the same view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;

public final class IncludeEmptyViewReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyViewContainer;

  @NonNull
  public final TextView fragmentEmptyViewTextView;

  @NonNull
  public final RoundedImageView image;

  private IncludeEmptyViewReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyViewContainer, @NonNull TextView fragmentEmptyViewTextView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.emptyViewContainer = emptyViewContainer;
    this.fragmentEmptyViewTextView = fragmentEmptyViewTextView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyViewReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_empty_view_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyViewReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is first assigned and involves no lookup. A root of another type
      // therefore throws ClassCastException instead of reaching the missing-view message.
      ConstraintLayout emptyViewContainer = (ConstraintLayout) rootView;

      id = R.id.fragment_emptyView_textView;
      TextView fragmentEmptyViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptyViewTextView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast a second time here, so the same
      // object fills both rootView and emptyViewContainer.
      return new IncludeEmptyViewReportsBinding((ConstraintLayout) rootView, emptyViewContainer,
          fragmentEmptyViewTextView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
