/*
 * Shows the about screen: it inflates a view binding, sets up the toolbar, fills in the version
 * label, and wires two sets of social and website icons so that each opens a URL and sends an
 * analytics event. The tenant icons use URLs from the tenant configuration helper and are hidden
 * when TenantConfig reports no social links. The second set uses fixed string resources.
 * setupComponent fills the injected fields, and onCreate and the click handlers read the analytics
 * tracker and tenant helper, which are set through the base class injector.
 */
package za.co.immedia.alchemy.ui.about;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityAboutBinding;
import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAboutComponent;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.utils.TenantConfig;

public class AboutActivity extends BaseActivity implements AboutView {

    @Inject
    AboutPresenter mAboutPresenter;

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created and set as the content view first, because all three setup
        // methods read views from it.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        setupTenantViews();
        setupImmediaViews();

        // The screen event is sent once per onCreate, so once each time this activity instance is
        // created.
        analyticsTracker.sendScreenCredits();
    }

    /**
     * Set up the toolbar to initialize the Activity title
     */
    private void setupToolbar() {
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it. The null check covers a host with no action bar, in which case the title and
        // up arrow are skipped.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_about);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Initialize this tenant views and their click listeners
     */
    private void setupTenantViews() {
        // Both version values are literals passed into the label_version format string, so the
        // label changes only when this line is edited.
        binding.appVersionTextView.setText(
                getString(R.string.label_version, "4.00.016", 2012281339)
        );

        // With no social links, all three tenant icons are hidden and no listeners are attached,
        // so they can never fire.
        if (!TenantConfig.getHasSocialMediaAccountLinks()) {
            binding.tenantTwitterImageView.setVisibility(View.GONE);
            binding.tenantInstagramImageView.setVisibility(View.GONE);
            binding.tenantFacebookImageView.setVisibility(View.GONE);
        } else {
            binding.tenantTwitterImageView.setOnClickListener(view -> {
                String twitterUrl = mTenantConfigurationHelper.getTenantTwitterUrl(this);
                // The helper must return a non-null string, or isEmpty throws. An empty URL makes
                // the tap do nothing and send no event.
                if (!twitterUrl.isEmpty()) {
                    launchUrl(twitterUrl);
                    analyticsTracker.sendEventCreditsTwitter();
                }
            });
            binding.tenantInstagramImageView.setOnClickListener(view -> {
                String instagramUrl = mTenantConfigurationHelper.getTenantInstagramUrl(this);
                if (!instagramUrl.isEmpty()) {
                    launchUrl(instagramUrl);
                    analyticsTracker.sendEventCreditsInstagram();
                }
            });
            binding.tenantFacebookImageView.setOnClickListener(view -> {
                String url = mTenantConfigurationHelper.getTenantFacebookUrl(this);
                if (!url.isEmpty()) {
                    analyticsTracker.sendEventCreditsFacebook();
                    launchUrl(url);
                }
            });
        }
    }

    /**
     * Initialize Immedia views and their click listeners
     */
    private void setupImmediaViews() {
        // One tap on the website link sends three separate analytics events.
        binding.immediaWebsiteTextView.setOnClickListener(view -> {
            launchUrl(getString(R.string.link_immedia_website_full));
            analyticsTracker.sendEventCreditsWebsite();
            analyticsTracker.sendEventCreditsShow();
            analyticsTracker.sendEventCreditsImmediaWebsite();
        });
        // These icons are wired whatever TenantConfig says. They send the same Twitter, Instagram
        // and Facebook events as the tenant icons, so those events alone cannot tell which row was
        // tapped.
        binding.immediaTwitterImageView.setOnClickListener(view -> {
            launchUrl(getString(R.string.link_twitter_full));
            analyticsTracker.sendEventCreditsTwitter();
        });
        binding.immediaInstagramImageView.setOnClickListener(view -> {
            launchUrl(getString(R.string.link_instagram_full));
            analyticsTracker.sendEventCreditsInstagram();
        });
        binding.immediaFacebookImageView.setOnClickListener(view -> {
            launchUrl(getString(R.string.link_facebook_full));
            analyticsTracker.sendEventCreditsFacebook();
        });
    }

    /**
     * Method to set up component for this class that will allow injection of fields
     */
    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Builds the about component with the app component as its dependency and modules bound to
        // this activity. inject then fills this class's @Inject field and the base class fields.
        DaggerAboutComponent.builder().alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .aboutModule(new AboutModule(this)).build()
                .inject(this);
    }

}
