/*
 * Signs a user in with e-mail and password in two requests through CosmosViewModel.
 * issueAccessToken returns a token, which is kept in cosmosUser and passed to userMe. The profile
 * that comes back completes cosmosUser before AppHelper stores it and HomeActivity opens as a
 * fresh task. A progress dialog spans both requests and is hidden on every outcome.
 * DaggerLoginComponent.inject runs in onCreate, before onViewCreated uses the injected presenter
 * and settings helper. The host activity must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package za.co.immedia.alchemy.cosmos.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.databinding.FragmentCosmosLoginBinding
import za.co.immedia.alchemy.di.AlchemyGloballabsModule
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.LoginModule
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter
import za.co.immedia.alchemy.ui.login.interfaces.LoginView
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.showAlertDialog
import za.co.immedia.alchemy.utils.showSnackBar
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.CosmosUser
import za.co.immedia.helperkit.utils.NetworkUtils

/**
 * The Cosmos (e-mail and password) sign-in screen, shown by LoginActivity when
 * TenantConfig.isCosmosLoginEnabled: the news account's access token and profile are stored as the
 * Cosmos user, then home opens. Its links open the password reset and the Cosmos registration.
 */
class CosmosLoginFragment : BaseFragment(), LoginView {

    /**
     * Set by DaggerLoginComponent in onCreate; reading any of the three before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSettingsHelper: SettingsHelper

    @Inject
    lateinit var mTenantConfigurationHelper: TenantConfigurationHelper

    @Inject
    lateinit var mLoginPresenter: LoginPresenter

    lateinit var binding: FragmentCosmosLoginBinding

    private lateinit var cosmosViewModel: CosmosViewModel

    /**
     * Read from arguments in onCreate and passed unchanged to CosmosRegisterFragment, as is
     * selectedTabId.
     */
    private var mLaunchedFromOnboarding: Boolean = false
    private var mListener: OnFragmentInteractionListener? = null
    private var mProgressBar: ProgressDialog? = null
    private var selectedTabId: Int = 0
    /**
     * Holds the token fields between the two responses; userMe's answer adds the profile before it
     * is stored.
     */
    private var cosmosUser: CosmosUser? = null

    /**
     * The host's contract. onAttach casts the context to it, and the title change and
     * getCompositeSubscription go through it.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
        fun getCompositeSubscription(): CompositeSubscription?
        fun showSkipLayout(show: Boolean)
        fun changeTitle(title: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so initViews can use mLoginPresenter and mSettingsHelper;
        // LoginModule receives this fragment as its view.
        DaggerLoginComponent.builder()
                .alchemyComponent(App.getInstance().component)
                .alchemyModule(AlchemyModule(activity))
                .alchemyGloballabsModule(AlchemyGloballabsModule(context))
                .loginModule(LoginModule(this, requireContext()))
                .build()
                .inject(this)
        // mListener is set in onAttach, which runs before onCreate, so the host's title changes
        // here.
        mListener?.changeTitle(getString(R.string.title_login))
        arguments?.let {
            // Key and default must match those newInstance writes; with no arguments, the flag
            // stays false and the tab stays 0.
            mLaunchedFromOnboarding = it.getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false)
            selectedTabId = it.getInt(LoginActivity.SELECTED_TAB, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentCosmosLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the view model outlives a configuration change. The
        // observers use viewLifecycleOwner and are dropped with the view.
        cosmosViewModel = ViewModelProvider(this)[CosmosViewModel::class.java]

        cosmosViewModel.requestAccessTokenResponse.observe(viewLifecycleOwner) {
            // A null token response is reported as a timeout; anything else is handled below.
            if (it == null) {
                hideProgressDialog()
                showSnackBar(requireActivity(), getString(R.string.error_timeout))
            }
            it?.let {
                // Success needs a null or empty error and a non-empty token. E.g. an error "Bad
                // password" is shown as that text, while no error and no token shows the general
                // error.
                if (it.error.isNullOrEmpty() && !it.token.isNullOrEmpty()) {
                    // Token data is kept here; the profile is attached when userMeResponse
                    // arrives.
                    cosmosUser = CosmosUser(it.expires, it.secret, it.token!!)
                    cosmosViewModel.userMe(it.token!!)
                } else {
                    hideProgressDialog()
                    showAlertDialog(requireContext(), getString(R.string.app_name), if (it.error.isNullOrEmpty()) getString(R.string.error_general) else it.error.toString()) {}
                }
            }
        }

        cosmosViewModel.userMeResponse.observe(viewLifecycleOwner) {
            // The dialog closes on either outcome of the second request.
            hideProgressDialog()
            if (it == null) {
                showSnackBar(requireActivity(), getString(R.string.error_general))
            }
            it?.let {
                cosmosUser?.userResponse = it
                // The user is stored only after both requests succeed, so a failed profile request
                // saves no partial sign-in.
                AppHelper.getInstance().setCosmosUser(cosmosUser, requireContext())
                navigateToHomeView()
            }
        }
    }

    private fun initViews() {
        binding.tvForgetPw.setOnClickListener {
            startActivity(Intent(requireActivity(), CosmosForgetPasswordActivity::class.java))
        }
        binding.tvRegister.setOnClickListener {
            // Replaces the login screen in base_settings_container without addToBackStack,
            // carrying the onboarding flag and the tab.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.base_settings_container, CosmosRegisterFragment.newInstance(mLaunchedFromOnboarding, selectedTabId)).commit()
        }
        binding.btSignIn.setOnClickListener {
            // Validation runs first and shows its own message. The progress dialog and request
            // start only if both checks pass and the device is online. The e-mail is trimmed; the
            // password is sent as typed.
            if (areFieldsValid() && NetworkUtils.isOnline(requireContext())) {
                showProgressDialog()
                cosmosViewModel.issueAccessToken(binding.emailEditText.text.toString().trim(), binding.passwordEditText.text.toString())
            }
        }
        // also stores the device service type in settings before the same value reaches
        // setPushToken.
        mLoginPresenter.setPushToken(App.getDeviceServiceType().also { mSettingsHelper.setMobileServices(it) }, context)
    }

    private fun areFieldsValid(): Boolean {
        // The first failing check wins, so at most one message shows; e.g. a bad e-mail hides an
        // empty-password message.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString().trim()).matches()) {
            showSnackBar(requireActivity(), getString(R.string.please_fill_in_your_email))
            return false
        } else if (TextUtils.isEmpty(binding.passwordEditText.text.toString())) {
            showSnackBar(requireActivity(), getString(R.string.password_validation_message))
            return false
        }
        return true
    }

    override fun validatePhoneNumber(countryCode: String?, cellPhoneNumber: String?): Boolean = false

    override fun showProgressDialog() {
        // Created once, on first use, and reused afterwards; touching outside it doesn't close it.
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(requireContext())
            mProgressBar!!.setCanceledOnTouchOutside(false)
        }
        mProgressBar!!.show()
    }

    override fun hideProgressDialog() {
        mProgressBar?.dismiss()
    }

    override fun showAlertDialog(title: String?, message: CharSequence?) {
    }

    override fun getCompositeSubscription(): CompositeSubscription {
        return mListener?.getCompositeSubscription()!!
    }

    override fun navigateToOtpView(completePhoneNumber: String?) {
    }

    override fun navigateToOtpView(completePhoneNumber: String?, username: String?, password: String?, token: String?) {
    }

    /**
     * CLEAR_TASK with NEW_TASK clears the whole task, so Back from home can't return to sign-in;
     * finish ends the host as well.
     */
    override fun navigateToHomeView() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun navigateToRegisterView(countryCode: String?, cellNumber: String?, username: String?, password: String?,
                                        token: String?, loginProvider: String?, email: String?, firstName: String?,
                                        lastName: String?, fullName: String?) {
    }

    override fun navigateToTermsAndCondition() {
    }

    override fun userExistStatus(countryCode: String?, cellPhoneNumber: String?, userExist: Boolean?) {
    }

    override fun showErrorMessage(throwable: Throwable?) {
        // getString needs an attached fragment and throws IllegalStateException otherwise.
        if (!isAdded) return
        // A blank or missing throwable message falls back to the general error.
        showDialog(getString(R.string.error), if (!TextUtils.isEmpty(throwable?.message)) throwable?.message.toString() else getString(R.string.error_general))
    }

    override fun setupLoginView() {
    }

    override fun setLoginType(loginType: String) {
        AppHelper.getInstance().setLastLoginType(loginType, context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails the cast, and the ClassCastException is rethrown
        // naming the context.
        mListener = try {
            context as OnFragmentInteractionListener?
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    companion object {
        /**
         * Options go in the arguments bundle, which the system restores with the fragment, rather
         * than in the constructor.
         */
        fun newInstance(launchedFromOnboarding: Boolean, selectedTabId: Int): CosmosLoginFragment {
            val fragment = CosmosLoginFragment()
            val args = Bundle()
            args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding)
            args.putInt(LoginActivity.SELECTED_TAB, selectedTabId)
            fragment.arguments = args
            return fragment
        }
    }
}
