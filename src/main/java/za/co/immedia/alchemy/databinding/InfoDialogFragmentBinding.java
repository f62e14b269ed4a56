/*
 * Wraps the info_dialog_fragment layout, whose root is a CardView, in a holder of three required
 * views: a RecyclerView, a TextView and a LinearLayout. Both inflate overloads end in bind. bind
 * finds the children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class InfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView fragmentInfoDialogRecycler;

  @NonNull
  public final TextView fragmentInfoTextTitle;

  @NonNull
  public final LinearLayout headerView;

  private InfoDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView fragmentInfoDialogRecycler,
      @NonNull TextView fragmentInfoTextTitle, @NonNull LinearLayout headerView) {
    this.rootView = rootView;
    this.fragmentInfoDialogRecycler = fragmentInfoDialogRecycler;
    this.fragmentInfoTextTitle = fragmentInfoTextTitle;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout parameters from
    // parent without being attached yet. The addView call below attaches it only when asked.
    View root = inflater.inflate(R.layout.info_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: every failed lookup breaks to the shared throw
    // after it, and only a full set of views reaches the return.
    missingId: {
      id = R.id.fragment_info_dialog_recycler;
      RecyclerView fragmentInfoDialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfoDialogRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_info_text_title;
      TextView fragmentInfoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfoTextTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. A different root type would raise
      // ClassCastException here instead of the missing-view error.
      return new InfoDialogFragmentBinding((CardView) rootView, fragmentInfoDialogRecycler,
          fragmentInfoTextTitle, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
