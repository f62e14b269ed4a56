/*
 * Binds the news_detail_widget_premium_no_access layout: a LinearLayout root with one website
 * button, a logo and two text views. It uses the same ids iv_login_logo, tv_no_access_text_1 and
 * tv_no_access_text_3 as the plain no-access binding, but in place of the register and sign-in
 * buttons it has bt_go_website. inflate creates the root and delegates to bind, which resolves the
 * four children or throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import za.co.immedia.alchemy.R;

public final class NewsDetailWidgetPremiumNoAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btGoWebsite;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final AppCompatTextView tvNoAccessText1;

  @NonNull
  public final AppCompatTextView tvNoAccessText3;

  private NewsDetailWidgetPremiumNoAccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btGoWebsite,
      @NonNull AppCompatImageView ivLoginLogo,
      @NonNull AppCompatTextView tvNoAccessText1,
      @NonNull AppCompatTextView tvNoAccessText3) {
    this.rootView = rootView;
    this.btGoWebsite = btGoWebsite;
    this.ivLoginLogo = ivLoginLogo;
    this.tvNoAccessText1 = tvNoAccessText1;
    this.tvNoAccessText3 = tvNoAccessText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWidgetPremiumNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no container: the root is neither given a parent for layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWidgetPremiumNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so that bind gets the inflated root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.news_detail_widget_premium_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWidgetPremiumNoAccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that, on the break, it names exactly the view that
    // was not found; e.g. a layout lacking tv_no_access_text_1 passes the first two lookups and
    // reports that id.
    missingId: {
      id = R.id.bt_go_website;
      AppCompatButton btGoWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btGoWebsite == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_no_access_text_1;
      AppCompatTextView tvNoAccessText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccessText1 == null) {
        break missingId;
      }

      id = R.id.tv_no_access_text_3;
      AppCompatTextView tvNoAccessText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccessText3 == null) {
        break missingId;
      }

      return new NewsDetailWidgetPremiumNoAccessBinding((LinearLayout) rootView, btGoWebsite, ivLoginLogo, tvNoAccessText1, tvNoAccessText3);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
