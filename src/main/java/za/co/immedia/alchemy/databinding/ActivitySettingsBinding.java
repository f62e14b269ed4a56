/*
 * Turns the activity_settings layout into an object with one typed field per required view, all
 * under a LinearLayoutCompat root. These are a data saver TextView and its ConstraintLayout, a
 * mobile-data switch row, and eleven plain settings rows. inflate creates the view tree and
 * immediately calls bind, which resolves all fourteen ids in a fixed order and constructs the
 * binding only after the last one succeeds. A missing view ends the search and raises a
 * NullPointerException carrying that view's full resource name, so no partially filled binding is
 * returned.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.SimpleRowItemSwitchView;
import za.co.immedia.alchemy.ui.components.SimpleRowItemView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it is given to LinearLayoutCompat, so a
   * root of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dataSaver;

  @NonNull
  public final ConstraintLayout dataSaverLayout;

  @NonNull
  public final SimpleRowItemView rowItemAbout;

  @NonNull
  public final SimpleRowItemView rowItemAppOverview;

  @NonNull
  public final SimpleRowItemView rowItemBlockedMembers;

  @NonNull
  public final SimpleRowItemView rowItemClearChatMessages;

  @NonNull
  public final SimpleRowItemView rowItemDeleteAccount;

  @NonNull
  public final SimpleRowItemView rowItemFaqs;

  /**
   * The only row typed as SimpleRowItemSwitchView; each other rowItem field is a
   * SimpleRowItemView.
   */
  @NonNull
  public final SimpleRowItemSwitchView rowItemMobileData;

  @NonNull
  public final SimpleRowItemView rowItemMyDevices;

  @NonNull
  public final SimpleRowItemView rowItemReportedMembers;

  @NonNull
  public final SimpleRowItemView rowItemRequestSupport;

  @NonNull
  public final SimpleRowItemView rowItemSubscriptions;

  @NonNull
  public final SimpleRowItemView rowItemTerms;

  /**
   * Private, so instances come only from bind, which passes views that were all found. The
   * parameter order must match the argument order in bind, because most parameters share one type
   * and a swap would still compile.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dataSaver, @NonNull ConstraintLayout dataSaverLayout,
      @NonNull SimpleRowItemView rowItemAbout, @NonNull SimpleRowItemView rowItemAppOverview,
      @NonNull SimpleRowItemView rowItemBlockedMembers,
      @NonNull SimpleRowItemView rowItemClearChatMessages,
      @NonNull SimpleRowItemView rowItemDeleteAccount, @NonNull SimpleRowItemView rowItemFaqs,
      @NonNull SimpleRowItemSwitchView rowItemMobileData,
      @NonNull SimpleRowItemView rowItemMyDevices,
      @NonNull SimpleRowItemView rowItemReportedMembers,
      @NonNull SimpleRowItemView rowItemRequestSupport,
      @NonNull SimpleRowItemView rowItemSubscriptions, @NonNull SimpleRowItemView rowItemTerms) {
    this.rootView = rootView;
    this.dataSaver = dataSaver;
    this.dataSaverLayout = dataSaverLayout;
    this.rowItemAbout = rowItemAbout;
    this.rowItemAppOverview = rowItemAppOverview;
    this.rowItemBlockedMembers = rowItemBlockedMembers;
    this.rowItemClearChatMessages = rowItemClearChatMessages;
    this.rowItemDeleteAccount = rowItemDeleteAccount;
    this.rowItemFaqs = rowItemFaqs;
    this.rowItemMobileData = rowItemMobileData;
    this.rowItemMyDevices = rowItemMyDevices;
    this.rowItemReportedMembers = rowItemReportedMembers;
    this.rowItemRequestSupport = rowItemRequestSupport;
    this.rowItemSubscriptions = rowItemSubscriptions;
    this.rowItemTerms = rowItemTerms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the layout's own root comes back here for
    // bind. attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom in this order. With both row_item_faqs and row_item_terms
      // missing, the faqs check breaks out first and only it is reported.
      id = R.id.data_saver;
      TextView dataSaver = ViewBindings.findChildViewById(rootView, id);
      if (dataSaver == null) {
        break missingId;
      }

      id = R.id.data_saver_layout;
      ConstraintLayout dataSaverLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataSaverLayout == null) {
        break missingId;
      }

      id = R.id.row_item_about;
      SimpleRowItemView rowItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (rowItemAbout == null) {
        break missingId;
      }

      id = R.id.row_item_app_overview;
      SimpleRowItemView rowItemAppOverview = ViewBindings.findChildViewById(rootView, id);
      if (rowItemAppOverview == null) {
        break missingId;
      }

      id = R.id.row_item_blocked_members;
      SimpleRowItemView rowItemBlockedMembers = ViewBindings.findChildViewById(rootView, id);
      if (rowItemBlockedMembers == null) {
        break missingId;
      }

      id = R.id.row_item_clear_chat_messages;
      SimpleRowItemView rowItemClearChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (rowItemClearChatMessages == null) {
        break missingId;
      }

      id = R.id.row_item_delete_account;
      SimpleRowItemView rowItemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rowItemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.row_item_faqs;
      SimpleRowItemView rowItemFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rowItemFaqs == null) {
        break missingId;
      }

      id = R.id.row_item_mobile_data;
      // The lookup's result is cast to the variable's type, so a view of a different class under
      // this id throws ClassCastException instead of returning null.
      SimpleRowItemSwitchView rowItemMobileData = ViewBindings.findChildViewById(rootView, id);
      if (rowItemMobileData == null) {
        break missingId;
      }

      id = R.id.row_item_my_devices;
      SimpleRowItemView rowItemMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (rowItemMyDevices == null) {
        break missingId;
      }

      id = R.id.row_item_reported_members;
      SimpleRowItemView rowItemReportedMembers = ViewBindings.findChildViewById(rootView, id);
      if (rowItemReportedMembers == null) {
        break missingId;
      }

      id = R.id.row_item_request_support;
      SimpleRowItemView rowItemRequestSupport = ViewBindings.findChildViewById(rootView, id);
      if (rowItemRequestSupport == null) {
        break missingId;
      }

      id = R.id.row_item_subscriptions;
      SimpleRowItemView rowItemSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rowItemSubscriptions == null) {
        break missingId;
      }

      id = R.id.row_item_terms;
      SimpleRowItemView rowItemTerms = ViewBindings.findChildViewById(rootView, id);
      if (rowItemTerms == null) {
        break missingId;
      }

      // All fourteen views were found; the arguments follow the constructor's parameter order
      // exactly.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, dataSaver, dataSaverLayout,
          rowItemAbout, rowItemAppOverview, rowItemBlockedMembers, rowItemClearChatMessages,
          rowItemDeleteAccount, rowItemFaqs, rowItemMobileData, rowItemMyDevices,
          rowItemReportedMembers, rowItemRequestSupport, rowItemSubscriptions, rowItemTerms);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName formats it with
    // its package and type, and throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
