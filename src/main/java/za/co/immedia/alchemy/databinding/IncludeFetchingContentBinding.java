/*
 * Binds the loading placeholder layout, a FrameLayout root with an image view and a text view, to
 * two final fields. inflate builds the view tree and passes it to bind. bind finds both children
 * by id and throws a NullPointerException naming the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeFetchingContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivFetchContent;

  @NonNull
  public final TextView loading;

  private IncludeFetchingContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivFetchContent, @NonNull TextView loading) {
    this.rootView = rootView;
    this.ivFetchContent = ivFetchContent;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFetchingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFetchingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching follows explicitly. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_fetching_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFetchingContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the message after the block names the child that was
    // not found. The image is checked first.
    missingId: {
      id = R.id.iv_fetch_content;
      AppCompatImageView ivFetchContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchContent == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast, not searched, and a root of another type throws ClassCastException.
      return new IncludeFetchingContentBinding((FrameLayout) rootView, ivFetchContent, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
