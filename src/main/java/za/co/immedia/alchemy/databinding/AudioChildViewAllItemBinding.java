/*
 * Binds a layout whose root is a LinearLayoutCompat and that exposes no child views, so binding
 * only checks and casts the root. inflate builds it from R.layout.audio_child_view_all_item and
 * hands the result to bind.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

@SuppressWarnings("unchecked")
public final class AudioChildViewAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private AudioChildViewAllItemBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioChildViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioChildViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.audio_child_view_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioChildViewAllItemBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null but is still checked, so a null root fails here with the
    // message "rootView" instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayoutCompat throws ClassCastException.
    return new AudioChildViewAllItemBinding((LinearLayoutCompat) rootView);
  }
}
