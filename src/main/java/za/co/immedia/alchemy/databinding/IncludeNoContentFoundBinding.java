/*
 * Binds the no-content layout, whose only tracked child is the image view. bind finds it under a
 * ConstraintLayout root and throws with its resource name if it is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeNoContentFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoContent;

  private IncludeNoContentFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoContent) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoContentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoContentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned root this layout. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_no_content_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoContentFoundBinding bind(@NonNull View rootView) {
    int id;
    // This holds the only lookup, and a failed lookup breaks to the throw after the block.
    MissingId: {
      id = R.id.iv_no_content;
      AppCompatImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break MissingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here instead of the
      // missing-view error.
      return new IncludeNoContentFoundBinding((ConstraintLayout) rootView, ivNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
