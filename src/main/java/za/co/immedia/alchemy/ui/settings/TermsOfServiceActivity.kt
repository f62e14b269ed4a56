/*
 * Shows a screen of three rows, and each row opens a tenant-specific URL for terms, privacy or
 * community standards. onCreate inflates the view binding, sets the title and up arrow, builds the
 * TenantConfigurationHelper and then wires the row listeners. The helper must be assigned before
 * setupClickListeners runs, because the listeners read it. Pressing the up arrow acts as back
 * navigation.
 */
package za.co.immedia.alchemy.ui.settings

import android.os.Bundle
import android.view.MenuItem
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityTermsOfServiceBinding
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper
import za.co.immedia.alchemy.utils.url.UrlHelper

class TermsOfServiceActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any use; reading it earlier throws.
     */
    private lateinit var binding: ActivityTermsOfServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsOfServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title is set on the activity, and only when an action bar exists. Enabling the up
        // arrow makes the home item reach onOptionsItemSelected.
        supportActionBar?.let {
            title = getString(R.string.about)
            it.setDisplayHomeAsUpEnabled(true)
        }
        // mTenantConfigurationHelper is inherited, not declared here, and is built from the
        // UrlHelper singleton; it must be set before the next call or every row stays without a
        // listener.
        mTenantConfigurationHelper =
            TenantConfigurationHelper(UrlHelper.getInstance())

        setupClickListeners()
    }
    private fun setupClickListeners() {
        //Do nothing if mTenantConfigurationHelper is null.
        if (mTenantConfigurationHelper == null) return
        // Lets the listener lambdas inside binding.apply refer to activity members explicitly
        // rather than through the binding receiver.
        val activity = this
        binding.apply {
            termsRowItemView.setOnClickListener {
                // The URL is resolved on each click, not when the listener is attached, and is
                // opened with the row's string resource as its title.
                val url: String = activity.mTenantConfigurationHelper.getTermsAndConditionsUrl(activity)
                activity.launchUrl(url, R.string.terms_and_conditions)
            }

            privacyRowItemView.setOnClickListener {
                val url: String = activity.mTenantConfigurationHelper.getPrivacyPolicyUrl(activity)
                activity.launchUrl(
                    url,
                    R.string.privacy_policy
                )
            }

            communityRowItemView.setOnClickListener {
                val url: String = activity.mTenantConfigurationHelper.getCommunityGuidelinesUrl(activity)
                activity.launchUrl(
                    url,
                    R.string.community_standards
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow's home id is consumed as back navigation, and any other item goes to the
        // superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Left empty, so this screen gets no injected dependencies.
     */
    override fun setupComponent(appComponent: AlchemyComponent) {
    }
}
