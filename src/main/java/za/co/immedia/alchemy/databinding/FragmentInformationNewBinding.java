/*
 * Holds typed references to thirteen views of the fragment_information_new layout and to its
 * ExtendedScrollView root, so callers reach them without repeated id lookups. Control runs from
 * either inflate overload, which builds the view tree, into bind, which looks up each required
 * view by id and hands them all to the private constructor. An instance exists only when every
 * lookup succeeded; otherwise bind throws, naming the first id it could not find. The fields are
 * final, so the same view objects stay bound for the life of the instance.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.ExtendedScrollView;

public final class FragmentInformationNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the narrower ExtendedScrollView
   * type instead of plain View.
   */
  @NonNull
  private final ExtendedScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView chatGroupDescription;

  @NonNull
  public final TextView chatGroupMemberCount;

  @NonNull
  public final Button joinGroupButton;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ImageView muteUnmuteGroup;

  @NonNull
  public final TextView privatePublicGroupText;

  @NonNull
  public final MaterialCardView thumbnailContainer;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final EmojiconTextView titleTextView;

  @NonNull
  public final TextView tvJoinLabel;

  @NonNull
  public final WebView wvInfo;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentInformationNewBinding(@NonNull ExtendedScrollView rootView, @NonNull Button btnOk,
      @NonNull TextView chatGroupDescription, @NonNull TextView chatGroupMemberCount,
      @NonNull Button joinGroupButton, @NonNull LinearLayout llJoin,
      @NonNull LinearLayout llMember, @NonNull ImageView muteUnmuteGroup,
      @NonNull TextView privatePublicGroupText, @NonNull MaterialCardView thumbnailContainer,
      @NonNull ImageView thumbnailImageView, @NonNull EmojiconTextView titleTextView,
      @NonNull TextView tvJoinLabel, @NonNull WebView wvInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.chatGroupDescription = chatGroupDescription;
    this.chatGroupMemberCount = chatGroupMemberCount;
    this.joinGroupButton = joinGroupButton;
    this.llJoin = llJoin;
    this.llMember = llMember;
    this.muteUnmuteGroup = muteUnmuteGroup;
    this.privatePublicGroupText = privatePublicGroupText;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.tvJoinLabel = tvJoinLabel;
    this.wvInfo = wvInfo;
  }

  @Override
  @NonNull
  public ExtendedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root
    // gets none until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach, so that the parent only supplies
    // layout parameters and the inflater returns the layout's own root rather than the parent; the
    // attach is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_information_new, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out of the block with id still set to
    // the missing one, which the message below reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both btn_ok and wv_info
      // were absent, only btn_ok would be named.
      id = R.id.btn_ok;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is cast to the variable's type, so a view of another class throws
      // ClassCastException instead.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chat_group_description;
      TextView chatGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupDescription == null) {
        break missingId;
      }

      id = R.id.chat_group_member_count;
      TextView chatGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.join_group_button;
      Button joinGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupButton == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.mute_unmute_group;
      ImageView muteUnmuteGroup = ViewBindings.findChildViewById(rootView, id);
      if (muteUnmuteGroup == null) {
        break missingId;
      }

      id = R.id.private_public_group_text;
      TextView privatePublicGroupText = ViewBindings.findChildViewById(rootView, id);
      if (privatePublicGroupText == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      MaterialCardView thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      EmojiconTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvJoinLabel;
      TextView tvJoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinLabel == null) {
        break missingId;
      }

      id = R.id.wv_info;
      WebView wvInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvInfo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast assumes the layout root is
      // an ExtendedScrollView and throws ClassCastException otherwise.
      return new FragmentInformationNewBinding((ExtendedScrollView) rootView, btnOk,
          chatGroupDescription, chatGroupMemberCount, joinGroupButton, llJoin, llMember,
          muteUnmuteGroup, privatePublicGroupText, thumbnailContainer, thumbnailImageView,
          titleTextView, tvJoinLabel, wvInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
