/*
 * Ties the views of the activity_cosmos_news_letters layout to typed fields. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up each required child by id
 * and calls the private constructor only after every lookup succeeds, so a binding never holds a
 * null view. A missing child makes bind throw with that view's resource name instead of returning.
 * The root has to be a LinearLayout, because bind casts it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import za.co.immedia.alchemy.R;

public final class ActivityCosmosNewsLettersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btUpdate;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ActivityCosmosNewsLettersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btUpdate,
      @NonNull RecyclerView feedRecyclerView,
      @NonNull AppCompatImageView ivLoginLogo,
      @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.feedRecyclerView = feedRecyclerView;
    this.ivLoginLogo = ivLoginLogo;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCosmosNewsLettersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCosmosNewsLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params for that parent.
    // Attaching is then done by hand, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_cosmos_news_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCosmosNewsLettersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still names the view
      // that was not found.
      id = R.id.bt_update;
      // Searches under the root for a view with this id; null means the inflated layout lacks it.
      AppCompatButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.feed_recycler_view;
      RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws if the root is not a
      // LinearLayout.
      return new ActivityCosmosNewsLettersBinding((LinearLayout) rootView, btUpdate, feedRecyclerView, ivLoginLogo, toolbar, tvAppName, tvDescription);
    }
    // Turns the id held at the break into its resource name. For example, if the toolbar was
    // missing, the message ends with the toolbar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
