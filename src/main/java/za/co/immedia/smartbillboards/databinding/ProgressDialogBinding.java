/*
 * Binds the progress dialog layout, giving typed access to its ProgressBar and message TextView
 * under a LinearLayout root. The inflate overloads create the view and pass it to bind, which
 * checks both children and throws if either is absent.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ProgressDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar loader;

  public final TextView loadingMsg;

  private ProgressDialogBinding(LinearLayout rootView, ProgressBar loader, TextView loadingMsg) {
    this.rootView = rootView;
    this.loader = loader;
    this.loadingMsg = loadingMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent as true must supply a non-null parent, since it is used
   * directly in addView.
   */
  public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // The loader is checked first, so if both children are absent, only loader is named in the
      // error.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ProgressDialogBinding((LinearLayout) rootView, loader, loadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
