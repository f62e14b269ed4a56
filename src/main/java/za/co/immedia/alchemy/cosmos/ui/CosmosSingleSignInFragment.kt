package za.co.immedia.alchemy.cosmos.ui

import android.net.Uri
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper
import za.co.immedia.alchemy.utils.settings.SettingsHelper

/**
 * The Cosmos single sign-in screen, shown by LoginActivity only when TenantConfig.isCosmosLoginEnabled. This tenant
 * has Cosmos login off, so the fragment holds only what its callers need (the injected fields
 * DaggerLoginComponent sets and the host's listener) and shows nothing.
 */
class CosmosSingleSignInFragment : BaseFragment() {

    @Inject
    lateinit var mSettingsHelper: SettingsHelper

    @Inject
    lateinit var mTenantConfigurationHelper: TenantConfigurationHelper

    @Inject
    lateinit var mLoginPresenter: LoginPresenter

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
        fun getCompositeSubscription(): CompositeSubscription?
        fun showSkipLayout(show: Boolean)
        fun changeTitle(title: String?)
    }

}
