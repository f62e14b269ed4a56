package za.co.immedia.alchemy.ui.onboarding

import android.net.Uri
import javax.inject.Inject
import za.co.immedia.alchemy.adapters.ProfileAdapter
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter

/**
 * The onboarding step that asks a signed-in user to complete the profile. Only its host's
 * listener is needed so far (LoginActivity implements it), so it shows nothing yet.
 */
class OnboardingUpdateProfileFragment : BaseFragment() {

    @Inject
    @JvmField
    var mProfilePresenter: ProfilePresenter? = null

    @Inject
    @JvmField
    var mProfileAdapter: ProfileAdapter? = null

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }
}
