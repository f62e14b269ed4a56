/*
 * Holds direct references to the views of the news detail layout so callers can reach them without
 * repeated lookups. A caller gets an instance either from inflate, which builds the layout and
 * hands its root to bind, or by calling bind on a view it already has. bind looks up twenty-three
 * child views by resource ID in a fixed order and constructs the binding only once every one is
 * found. The first absent view ends the search and raises an exception naming its ID. Every field
 * is final and is set once in the private constructor.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.RoundedImageView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentNewsDetailBinding implements ViewBinding {
    /**
     * The layout's top-level view, narrowed to ConstraintLayout by the cast in bind and exposed
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is a descendant of rootView found by its matching R.id in bind. None
     * is null once the binding exists, because bind throws before construction if any lookup
     * fails.
     */
    @NonNull
    public final ConstraintLayout clAuthor;

    @NonNull
    public final ConstraintLayout clHeaderImage;

    @NonNull
    public final ConstraintLayout clImageInfo;

    @NonNull
    public final AppCompatImageView ivDescription;

    @NonNull
    public final AppCompatImageView ivDescriptionClose;

    @NonNull
    public final RoundedImageView ivNewsAuthor;

    @NonNull
    public final AppCompatImageView ivNewsThumb;

    @NonNull
    public final AppCompatImageView ivOptions;

    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;

    @NonNull
    public final NestedScrollView nsvNewsContent;

    /**
     * RecyclerListView is the app's own class, so the view under rv_news_detail must be an
     * instance of it or the assignment in bind fails.
     */
    @NonNull
    public final RecyclerListView rvNewsDetail;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAuthorName;

    @NonNull
    public final AppCompatTextView tvCategory;

    @NonNull
    public final AppCompatTextView tvNewsDate;

    @NonNull
    public final AppCompatTextView tvNewsImageDesc;

    @NonNull
    public final AppCompatTextView tvNewsImageSource;

    @NonNull
    public final AppCompatTextView tvNewsImageSourceName;

    @NonNull
    public final AppCompatTextView tvNewsTitle;

    @NonNull
    public final AppCompatTextView tvNewsTitle2;

    @NonNull
    public final AppCompatTextView tvNewsTitle3;

    @NonNull
    public final AppCompatTextView tvSponsored;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor itself only stores references and checks nothing.
     */
    private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAuthor, @NonNull ConstraintLayout clHeaderImage,
            @NonNull ConstraintLayout clImageInfo, @NonNull AppCompatImageView ivDescription,
            @NonNull AppCompatImageView ivDescriptionClose, @NonNull RoundedImageView ivNewsAuthor,
            @NonNull AppCompatImageView ivNewsThumb, @NonNull AppCompatImageView ivOptions,
            @NonNull ContentLoadingProgressBar loadingProgressBar,
            @NonNull NestedScrollView nsvNewsContent, @NonNull RecyclerListView rvNewsDetail,
            @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvAuthorName,
            @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvNewsDate,
            @NonNull AppCompatTextView tvNewsImageDesc,
            @NonNull AppCompatTextView tvNewsImageSource,
            @NonNull AppCompatTextView tvNewsImageSourceName,
            @NonNull AppCompatTextView tvNewsTitle, @NonNull AppCompatTextView tvNewsTitle2,
            @NonNull AppCompatTextView tvNewsTitle3, @NonNull AppCompatTextView tvSponsored,
            @NonNull TextView tvTitle) {
        // Field order mirrors the parameter list. The call in bind must pass arguments in the same
        // order, since many parameters share a type (nine AppCompatTextView, four
        // AppCompatImageView) and a swap would still compile but wire the wrong view.
        this.rootView = rootView;
        this.clAuthor = clAuthor;
        this.clHeaderImage = clHeaderImage;
        this.clImageInfo = clImageInfo;
        this.ivDescription = ivDescription;
        this.ivDescriptionClose = ivDescriptionClose;
        this.ivNewsAuthor = ivNewsAuthor;
        this.ivNewsThumb = ivNewsThumb;
        this.ivOptions = ivOptions;
        this.loadingProgressBar = loadingProgressBar;
        this.nsvNewsContent = nsvNewsContent;
        this.rvNewsDetail = rvNewsDetail;
        this.toolbar = toolbar;
        this.tvAuthorName = tvAuthorName;
        this.tvCategory = tvCategory;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsImageDesc = tvNewsImageDesc;
        this.tvNewsImageSource = tvNewsImageSource;
        this.tvNewsImageSourceName = tvNewsImageSourceName;
        this.tvNewsTitle = tvNewsTitle;
        this.tvNewsTitle2 = tvNewsTitle2;
        this.tvNewsTitle3 = tvNewsTitle3;
        this.tvSponsored = tvSponsored;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view that was passed to bind, or that inflate created, typed as
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not resolved against any container, and
     * nothing is attached.
     */
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true flag calls addView on
     * it.
     */
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attach so it returns the layout root itself rather
        // than parent. parent is still passed so the root's layout params are generated for that
        // container type.
        View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root, not parent, as the view handed to
            // bind.
            parent.addView(root);
        }
        // Freshly inflated views go through the same checks as views from elsewhere, so a layout
        // lacking any required ID fails here too.
        return bind(root);
    }

    /**
     * Views are checked in declaration order, so when several are absent only the first in that
     * order is reported. Example: if cl_header_image were missing, the cl_author lookup succeeds,
     * id becomes R.id.cl_header_image, the null check breaks out, and the message names that
     * resource.
     */
    @NonNull
    public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        // The label and the String local declared after this block are both called missingId; Java
        // allows this because labels and variables live in separate namespaces.
        missingId: {
            id = R.id.cl_author;
            // findChildViewById searches the children of rootView, so the root itself never counts
            // as a match. If the view under an ID has a different class than the local's type, the
            // assignment throws ClassCastException instead of the missing-view exception.
            ConstraintLayout clAuthor = ViewBindings.findChildViewById(rootView, id);
            if (clAuthor == null) {
                break missingId;
            }

            id = R.id.cl_header_image;
            ConstraintLayout clHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderImage == null) {
                break missingId;
            }

            id = R.id.cl_image_info;
            ConstraintLayout clImageInfo = ViewBindings.findChildViewById(rootView, id);
            if (clImageInfo == null) {
                break missingId;
            }

            id = R.id.iv_description;
            AppCompatImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivDescription == null) {
                break missingId;
            }

            id = R.id.iv_description_close;
            AppCompatImageView ivDescriptionClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDescriptionClose == null) {
                break missingId;
            }

            id = R.id.iv_news_author;
            RoundedImageView ivNewsAuthor = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsAuthor == null) {
                break missingId;
            }

            id = R.id.iv_news_thumb;
            AppCompatImageView ivNewsThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsThumb == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.loading_progress_bar;
            ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.nsv_news_content;
            NestedScrollView nsvNewsContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvNewsContent == null) {
                break missingId;
            }

            id = R.id.rv_news_detail;
            RecyclerListView rvNewsDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvNewsDetail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_author_name;
            AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_category;
            AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_news_date;
            AppCompatTextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDate == null) {
                break missingId;
            }

            id = R.id.tv_news_image_desc;
            AppCompatTextView tvNewsImageDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsImageDesc == null) {
                break missingId;
            }

            id = R.id.tv_news_image_source;
            AppCompatTextView tvNewsImageSource = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsImageSource == null) {
                break missingId;
            }

            id = R.id.tv_news_image_source_name;
            AppCompatTextView tvNewsImageSourceName = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsImageSourceName == null) {
                break missingId;
            }

            id = R.id.tv_news_title;
            AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            id = R.id.tv_news_title2;
            AppCompatTextView tvNewsTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_news_title3;
            AppCompatTextView tvNewsTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_sponsored;
            AppCompatTextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
            if (tvSponsored == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded. The cast assumes the layout
            // root is a ConstraintLayout; any other root type throws ClassCastException here.
            return new FragmentNewsDetailBinding((ConstraintLayout) rootView, clAuthor,
                    clHeaderImage, clImageInfo, ivDescription, ivDescriptionClose, ivNewsAuthor,
                    ivNewsThumb, ivOptions, loadingProgressBar, nsvNewsContent, rvNewsDetail,
                    toolbar, tvAuthorName, tvCategory, tvNewsDate, tvNewsImageDesc,
                    tvNewsImageSource, tvNewsImageSourceName, tvNewsTitle, tvNewsTitle2,
                    tvNewsTitle3, tvSponsored, tvTitle);
        }
        // Reached only through a break, so id always holds the ID whose lookup returned null.
        // getResourceName turns it into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
