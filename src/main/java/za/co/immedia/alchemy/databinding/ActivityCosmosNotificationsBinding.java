/*
 * Ties the views of the activity_cosmos_notifications layout to typed fields. Both inflate
 * overloads build the layout and then rely on bind. bind checks four children in a fixed order and
 * fails at the first absent one, so the private constructor only ever receives views that were
 * found. The root view must be a LinearLayout, because bind casts it to that type.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import za.co.immedia.alchemy.R;

public final class ActivityCosmosNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotificationTopics;

  @NonNull
  public final SwitchCompat swReceiveNotification;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ActivityCosmosNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotificationTopics,
      @NonNull SwitchCompat swReceiveNotification,
      @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.rvNotificationTopics = rvNotificationTopics;
    this.swReceiveNotification = swReceiveNotification;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCosmosNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no container for layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCosmosNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root even when a parent is
    // given. That parent still supplies layout params, and adding the view to it is done
    // separately when asked.
    View root = inflater.inflate(R.layout.activity_cosmos_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCosmosNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id of the view about to be looked up is kept in id, so the failure path after the
      // block can report which view was missing.
      id = R.id.rv_notification_topics;
      RecyclerView rvNotificationTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationTopics == null) {
        break missingId;
      }

      id = R.id.sw_receive_notification;
      SwitchCompat swReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (swReceiveNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Runs only when none of the four lookups broke out of the block.
      return new ActivityCosmosNotificationsBinding((LinearLayout) rootView, rvNotificationTopics, swReceiveNotification, toolbar, tvDescription);
    }
    // id still holds the id of the view that broke out. For example, a missing switch yields the
    // switch's resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
