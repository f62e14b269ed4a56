package za.co.immedia.alchemy.ui.onboarding

import android.net.Uri
import za.co.immedia.alchemy.ui.base.BaseFragment

/**
 * The onboarding step that asks a signed-in user to complete the profile. Only its host's
 * listener is needed so far (LoginActivity implements it), so it shows nothing yet.
 */
class OnboardingUpdateProfileFragment : BaseFragment() {

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }
}
