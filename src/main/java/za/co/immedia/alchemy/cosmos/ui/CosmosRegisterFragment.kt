/*
 * Registers a new account through a chained sequence of asynchronous view-model calls, then hands
 * the user on to news-category selection and finally to the home screen. The register button
 * validates the form and asks the view model to create a user for the entered email. Each observer
 * in initViewModel reacts to one response by starting the next request: access token, then profile
 * update, then fetch of the current user. The cosmosUser field carries the token and the fetched
 * profile between these steps, and the progress dialog stays open until a step fails or navigation
 * begins.
 */
package za.co.immedia.alchemy.cosmos.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.cosmos.news.CosmosNewsCategoryActivity
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel
import za.co.immedia.alchemy.databinding.FragmentCosmosRegisterBinding
import za.co.immedia.alchemy.di.AlchemyGloballabsModule
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.LoginModule
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateProfileRequest
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter
import za.co.immedia.alchemy.ui.login.interfaces.LoginView
import za.co.immedia.alchemy.ui.register.OtpActivity
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.Utils
import za.co.immedia.alchemy.utils.showAlertDialog
import za.co.immedia.alchemy.utils.showSnackBar
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.cosmos_utils.createTempPassword
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.ui.SpanUtil
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.CosmosUser
import za.co.immedia.helperkit.utils.NetworkUtils

/**
 * Fragment that also serves as the LoginView for the injected presenter, so the presenter's
 * callbacks (navigation, progress, phone validation) land in the overrides below.
 */
class CosmosRegisterFragment : BaseFragment(), LoginView {

    /**
     * Injected in onCreate; it must not be read before that, since initViews stores the device
     * service type in it.
     */
    @Inject
    lateinit var mSettingsHelper: SettingsHelper

    lateinit var binding: FragmentCosmosRegisterBinding

    /**
     * Created in initViewModel with this fragment as owner, so its responses survive configuration
     * changes while the fragment lives.
     */
    private lateinit var cosmosViewModel: CosmosViewModel

    /**
     * Read from the arguments in onCreate and forwarded to every screen this fragment opens,
     * including the login fragment it can switch to.
     */
    private var mLaunchedFromOnboarding: Boolean = false
    /**
     * Set in onAttach, which runs before onCreate, so the changeTitle call in onCreate can reach
     * the host.
     */
    private var mListener: OnFragmentInteractionListener? = null

    @Inject
    lateinit var mLoginPresenter: LoginPresenter

    /**
     * Created lazily on the first showProgressDialog and reused afterwards, so repeated calls show
     * the same dialog.
     */
    private var mProgressBar: ProgressDialog? = null
    /**
     * Tab id taken from the arguments (0 when absent) and passed back to the login fragment and
     * the OTP screen.
     */
    private var selectedTabId: Int = 0
    /**
     * Null until an access token arrives; after that it holds the token and, once userMe succeeds,
     * the fetched user profile.
     */
    private var cosmosUser: CosmosUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before onViewCreated, because initViews calls both injected fields.
        DaggerLoginComponent.builder()
                .alchemyComponent(App.getInstance().component)
                .alchemyModule(AlchemyModule(activity))
                .alchemyGloballabsModule(AlchemyGloballabsModule(context))
                .loginModule(LoginModule(this, requireContext()))
                .build()
                .inject(this)
        mListener?.changeTitle(getString(R.string.title_register))
        // Arguments are read here, before any view exists, so the onboarding flag and tab id are
        // ready when the click listeners use them.
        getFragmentArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is assigned here and is only valid after this point; every view access in
        // this class goes through it.
        binding = FragmentCosmosRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the views are wired, so a response can never arrive
        // for a request made without an observer.
        initViewModel()
        initViews()
    }

    /**
     * Each observer advances the registration chain one step: user created, then access token,
     * then profile update, then user fetch, then navigation. Any error response hides the progress
     * dialog and stops the chain.
     */
    private fun initViewModel() {
        cosmosViewModel = ViewModelProvider(this)[CosmosViewModel::class.java]

        cosmosViewModel.updateProfileResponse.observe(viewLifecycleOwner) {
            it?.let {
                if (it.error.isNullOrEmpty()) {
                    // Relies on cosmosUser having been set by the access-token observer, which
                    // runs earlier in the chain.
                    cosmosViewModel.userMe(cosmosUser?.token!!)
                } else {
                    hideProgressDialog()
                    showAlertDialog(requireContext(), getString(R.string.app_name), it.error.toString()) {}
                }
            }
        }

        cosmosViewModel.requestAccessTokenResponse.observe(viewLifecycleOwner) {
            // A null response is shown as a timeout; the following let block is skipped because it
            // only runs for non-null values.
            if (it == null) {
                hideProgressDialog()
                showSnackBar(requireActivity(), this.getString(R.string.error_timeout))
            }
            it?.let {
                // Both conditions are needed: a response with no error but an empty token takes
                // the error branch.
                if (it.error.isNullOrEmpty() && !it.token.isNullOrEmpty()) {
                    // Stores the session so that the later userMe call and the screens opened
                    // afterwards can use the token.
                    cosmosUser = CosmosUser(it.expires, it.secret, it.token!!)
                    val cellPhoneNumber = binding.phoneEditText.editableText.toString()

                    // The phone is sent as the dialling code joined directly to the typed number,
                    // e.g. "27" and "821234567" give "27821234567". The password field fills both
                    // password arguments of the request.
                    cosmosViewModel.updateProfileRegister(CosmosUpdateProfileRequest(it.token!!, binding.firstNameEditText.text.toString(), binding.lastNameEditText.text.toString(), binding.countryCodePicker.selectedCountryCode + cellPhoneNumber, binding.passwordEditText.text.toString(), binding.passwordEditText.text.toString()))
                } else {
                    hideProgressDialog()
                    showAlertDialog(requireContext(), getString(R.string.app_name), it.error.toString()) {}
                }
            }
        }

        // Last step of the chain: the fetched profile is attached to the session, which is then
        // saved before navigation.
        cosmosViewModel.userMeResponse.observe(viewLifecycleOwner) {
            it?.let {
                cosmosUser?.userResponse = it
                // Saving here makes getCosmosUser return non-null later, which switches initViews
                // to the onLoginInit branch the next time this fragment is shown.
                AppHelper.getInstance().setCosmosUser(cosmosUser, requireContext())
                val countryCode = binding.countryCodePicker.selectedCountryCode
                val cellPhoneNumber = binding.phoneEditText.text.toString()
                val username = cosmosUser?.userResponse?.display_name
                val password = binding.passwordEditText.text.toString()
                // Only the dialling code and phone number matter here, because
                // navigateToRegisterView uses nothing but those two arguments.
                navigateToRegisterView(countryCode, cellPhoneNumber, username, password, cosmosUser?.token, "", "", "", "", "")
            }
        }

        cosmosViewModel.userCreateResponse.observe(viewLifecycleOwner) {
            it?.let {
                if (it.error.isNullOrEmpty()) {
                    // The token password is derived from a fixed prefix joined to the trimmed
                    // email, so the same email always yields the same password without the user
                    // ever seeing it.
                    val password = createTempPassword("YOUR_TEMP_PASSWORD_SALT" + binding.emailEditText.text.toString().trim())
                    cosmosViewModel.issueAccessToken(binding.emailEditText.text.toString().trim(), password)
                } else {
                    hideProgressDialog()
                    // Error code 11 receives a dedicated duplicate-email message; every other
                    // error shows the server's error text.
                    if (it.code == 11) showAlertDialog(requireActivity(), getString(R.string.app_name), "It seems like this email already exists. Do you forget your password? You can reset it by clicking on Forget Password button.") {}
                    else showAlertDialog(requireActivity(), getString(R.string.app_name), it.error.toString()) {}
                }
            }
        }
    }

    /**
     * Wires the listeners, records the push service type and then picks between the Cosmos login
     * path and the presenter's default login start.
     */
    private fun initViews() {
        setupEmailField()
        binding.phoneInputLayout.setEndIconOnClickListener {
            val message = SpanUtil.htmlSpanned(getString(R.string.phone_motivation))
            showAlertDialog(requireActivity(), getString(R.string.title_why_phone_number), message) {}
        }
        binding.tvForgetPw.setOnClickListener {
            startActivity(Intent(requireActivity(), CosmosForgetPasswordActivity::class.java))
        }
        binding.tvLogin.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.base_settings_container, CosmosLoginFragment.newInstance(mLaunchedFromOnboarding, selectedTabId)).commit()
        }
        binding.btRegister.setOnClickListener {
            // Nothing happens when the device is offline; only invalid fields produce a snackbar,
            // from areFieldsValid.
            if (areFieldsValid() && NetworkUtils.isOnline(requireContext())) {
                showProgressDialog()
                cosmosViewModel.userCreate(binding.emailEditText.text.toString())
            }
        }
        // The service type is only fetched and saved while the fragment has a context; otherwise
        // null is passed to setPushToken.
        val deviceServiceType: String? = if (context != null) {
            App.getDeviceServiceType().also { mSettingsHelper.setMobileServices(it) }
        } else {
            null
        }

        mLoginPresenter.setPushToken(deviceServiceType, context)
        // The Cosmos path is taken only when the tenant enables it and no Cosmos user has been
        // stored yet.
        if (TenantConfig.isCosmosLoginEnabled && AppHelper.getInstance().getCosmosUser(context) == null) {
            setupLoginView()
        } else {
            mLoginPresenter.onLoginInit()
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one snackbar appears at a time:
     * email, password present, at least eight characters, confirmation present, confirmation
     * equal.
     */
    private fun areFieldsValid(): Boolean {
        // The empty check is needed because validateEmail treats an empty field as valid.
        if (binding.emailEditText.text.toString().trim().isEmpty() || !validateEmail()) {
            showSnackBar(requireActivity(), getString(R.string.please_fill_in_your_email))
            return false
        } else if (TextUtils.isEmpty(binding.passwordEditText.text.toString())) {
            showSnackBar(requireActivity(), getString(R.string.password_validation_message))
            return false
        } else if (binding.passwordEditText.text.toString().length < 8) {
            showSnackBar(requireActivity(), getString(R.string.password_length_validation_message))
            return false
        } else if (TextUtils.isEmpty(binding.confirmPasswordEditText.text.toString())) {
            showSnackBar(requireActivity(), getString(R.string.confirm_password_validation_message))
            return false
        } else if (binding.confirmPasswordEditText.text.toString() != binding.passwordEditText.text.toString()) {
            showSnackBar(requireActivity(), getString(R.string.password_not_match))
            return false
        }
        return true
    }

    /**
     * Despite its name this also prefills the phone fields from the stored application user and
     * installs the email hint, info dialog and live validation.
     */
    private fun setupEmailField() {
        // Fill-in cellphone number if it's already known
        AppHelper.getInstance().getApplicationUser(context)?.let {
            binding.phoneEditText.setText(it.phoneNumber)
            // The stored country code is parsed as an integer; a non-numeric value would throw
            // NumberFormatException here.
            binding.countryCodePicker.setCountryForPhoneCode(it.countryCode.toInt())
        }

        // Email is required for registration
        if (TenantConfig.isEmailRequired) {
            // Update the hint
            binding.emailInputLayout.setHint(R.string.hint_email)
        }
        // Email required info dialog
        binding.emailInputLayout.setEndIconOnClickListener {
            // Both branches only choose the message text; the dialog opens whether or not email is
            // required.
            val emailRequiredUserMessage = if (TenantConfig.isEmailRequired) {
                R.string.email_required_mandatory_message
            } else {
                R.string.email_required_optional_message
            }
            showAlertDialog(requireActivity(),
                    getString(R.string.title_why_email),
                    getString(emailRequiredUserMessage)) {}
        }
        // Validates on every edit, so the error shows or clears while the user types.
        binding.emailEditText.addTextChangedListener(ValidationTextWatcher(binding.emailEditText))
        // Email validation
        binding.emailEditText.onFocusChangeListener = OnFocusChangeListener { _, b -> // when focus is lost, validate the email
            if (!b) {
                // Runs only when focus is lost; a false argument means the field no longer has
                // focus.
                validateEmail()
            }
        }
    }

    /**
     * Returns true for an empty field and for a well-formed address, and clears any error in both
     * cases; only a non-empty malformed value returns false.
     */
    private fun validateEmail(): Boolean {
        if (binding.emailEditText.text.toString().trim().isEmpty()) {
            binding.emailInputLayout.isErrorEnabled = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString()).matches()) {
            binding.emailInputLayout.error = "Invalid Email address, ex: abc@example.com"
            binding.emailEditText.requestFocus()
            return false
        } else {
            binding.emailInputLayout.isErrorEnabled = false
        }
        return true
    }

    /**
     * Only afterTextChanged acts; the view id picks which field to validate, and ids other than
     * the email field are ignored.
     */
    inner class ValidationTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.email_edit_text -> validateEmail()
            }
        }
    }

    /**
     * Sets or clears the error on the phone layout as a side effect of the check. Both values must
     * be non-empty; a parse failure is logged and counted as invalid.
     */
    override fun validatePhoneNumber(countryCode: String?, cellPhoneNumber: String?): Boolean {
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(cellPhoneNumber)) {
            var validNumber = false
            try {
                // The countryCode argument is used as a region code for both parse and region
                // check, e.g. "ZA" together with "821234567".
                val phoneUtil = PhoneNumberUtil.createInstance(requireContext())
                val phone =
                        phoneUtil.parse(cellPhoneNumber, countryCode)
                validNumber = phoneUtil.isValidNumberForRegion(phone, countryCode)
            } catch (e: NumberParseException) {
                FileLog.e("Unable to parse phone number: {}", e.message, e)
            }
            if (!validNumber) {
                binding.phoneInputLayout.isErrorEnabled = true
                binding.phoneInputLayout.error = getString(R.string.label_validation_cellphone_number_invalid)
            } else {
                binding.phoneInputLayout.isErrorEnabled = false
                binding.phoneInputLayout.error = null

                // A valid nine-character number also hides the keyboard; other valid lengths leave
                // it open.
                if (binding.phoneEditText.editableText.toString().length == 9) {
                    Utils.hideKeyboard(requireActivity())
                }

                // When the layout has exactly two children, the second is hidden once the number
                // is valid.
                if (binding.phoneInputLayout.childCount == 2) {
                    val v = binding.phoneInputLayout.getChildAt(1)
                    v.gone()
                }
            }
            return validNumber
        } else {
            // An empty country code or number gets the missing-number message rather than the
            // invalid-number one.
            binding.phoneInputLayout.isErrorEnabled = true
            binding.phoneInputLayout.error = getString(R.string.cell_number_validation_message)
            return false
        }
    }

    /**
     * The dialog cannot be cancelled by touching outside it, so it stays until hideProgressDialog
     * dismisses it.
     */
    override fun showProgressDialog() {
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(requireContext())
            mProgressBar!!.setCanceledOnTouchOutside(false)
        }
        mProgressBar!!.show()
    }

    /**
     * Safe to call before any dialog was created, since the safe call skips a null dialog.
     */
    override fun hideProgressDialog() {
        mProgressBar?.dismiss()
    }

    override fun showAlertDialog(title: String?, message: CharSequence?) {
    }

    /**
     * Needs an attached listener that returns a subscription; if either is null, the non-null
     * assertion throws.
     */
    override fun getCompositeSubscription(): CompositeSubscription {
        return mListener?.getCompositeSubscription()!!
    }

    /**
     * The username and password extras are added only for the Global Labs tenant; the phone
     * number, session and launch flags are always sent.
     */
    override fun navigateToOtpView(phoneNumberWithCountryCode: String?, username: String?,
                                   password: String?, token: String?) {
        val intent = Intent(activity, OtpActivity::class.java)
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", phoneNumberWithCountryCode)
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.COSMOS_USER", cosmosUser)

        if (TenantConfig.isGlobalLabsTenant) {
            intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.USERNAME", username)
            intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.PASSWORD", password)
        }
        intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", mLaunchedFromOnboarding)
        intent.putExtra(LoginActivity.SELECTED_TAB, selectedTabId)
        startActivity(intent)
    }

    /**
     * Same destination as the overload above, without credentials.
     */
    override fun navigateToOtpView(phoneNumberWithCountryCode: String?) {
        val intent = Intent(activity, OtpActivity::class.java)
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", phoneNumberWithCountryCode)
        intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", mLaunchedFromOnboarding)
        intent.putExtra(LoginActivity.SELECTED_TAB, selectedTabId)
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.COSMOS_USER", cosmosUser)
        startActivity(intent)
    }

    /**
     * All arguments except the country code and phone number are ignored; the next screen is
     * news-category selection.
     */
    override fun navigateToRegisterView(countryCode: String?, cellPhoneNumber: String?,
                                        username: String?, password: String?, token: String?,
                                        loginProvider: String, email: String?, firstName: String?,
                                        lastName: String?, fullName: String?) {
        navigateToNewsCategoryView(countryCode, cellPhoneNumber)
    }

    /**
     * A user who already exists only sees a snackbar; otherwise the same user-creation chain as
     * the register button starts.
     */
    override fun userExistStatus(countryCode: String?, cellPhoneNumber: String?,
                                 userExist: Boolean) {
        if (userExist) showSnackBar(requireActivity(), "User Already Exist!")
        else {
            showProgressDialog()
            cosmosViewModel.userCreate(binding.emailEditText.text.toString().trim())
        }
    }

    /**
     * Clearing the task removes every screen of the registration flow, so Back cannot return to
     * it; the hosting activity is finished as well.
     */
    override fun navigateToHomeView() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun navigateToTermsAndCondition() {
    }

    /**
     * Shows the throwable's own message when it has one and the general error text otherwise.
     */
    override fun showErrorMessage(throwable: Throwable?) {
        // getString needs an attached fragment, so calls arriving after detachment are ignored.
        if (!isAdded) return
        val title = getString(R.string.error)
        val message = getString(R.string.error_general)
        showDialog(title, if (!TextUtils.isEmpty(throwable?.message)) throwable?.message.toString() else message)
    }

    /**
     * Validates with the country's name code but sends the dialling code to the presenter; for the
     * Global Labs tenant it stops after validation.
     */
    private fun attemptLogin() {
        val cellPhoneNumber = binding.phoneEditText.editableText.toString()
        if (validatePhoneNumber(binding.countryCodePicker.selectedCountryNameCode, cellPhoneNumber)) {
            if (TenantConfig.isGlobalLabsTenant) {
                return
            }
            val pushToken = App.getDeviceServiceType()
            // The username and login provider are passed as fixed literal values, and the trailing
            // arguments as empty strings.
            mLoginPresenter.requestCellphoneNumberRegistrationStatus(binding.countryCodePicker.selectedCountryCode, binding.phoneEditText.editableText.toString(), pushToken, "userName", "loginProvider", "", "", "", "", "")
        }
    }

    override fun setupLoginView() {
    }

    /**
     * The host must implement OnFragmentInteractionListener; otherwise attaching fails with a
     * RuntimeException naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = try {
            // A context that does not implement the interface makes this cast throw
            // ClassCastException, which the catch turns into the RuntimeException.
            context as OnFragmentInteractionListener?
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Missing arguments keep the defaults false and 0; the keys match those written by
     * newInstance.
     */
    private fun getFragmentArguments() {
        arguments?.let {
            mLaunchedFromOnboarding = it.getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false)
            selectedTabId = it.getInt(LoginActivity.SELECTED_TAB, 0)
        }
    }

    /**
     * Callbacks the hosting activity provides: title changes, the shared subscription and
     * skip-layout control.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
        fun getCompositeSubscription(): CompositeSubscription?
        fun showSkipLayout(show: Boolean)
        fun changeTitle(title: String?)
    }

    /**
     * The chosen country code and phone number travel with the session so the category screen can
     * use them.
     */
    private fun navigateToNewsCategoryView(countryCode: String?, cellPhoneNumber: String?) {
        val intent = Intent(requireActivity(), CosmosNewsCategoryActivity::class.java)
                .putExtra("mLaunchedFromOnboarding", mLaunchedFromOnboarding)
                .putExtra("cosmosUser", cosmosUser)
                .putExtra("countryCode", countryCode)
                .putExtra("cellPhoneNumber", cellPhoneNumber)

        // Request code 5 is matched in onActivityResult; only a result code of 5 continues to the
        // home screen.
        startActivityForResult(intent, 5)
    }

    /**
     * Any other request or result code leaves the user on this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == 5) {
            navigateToHomeView()
        }
    }

    companion object {
        /**
         * Builds the fragment with the onboarding flag and tab id under the keys that
         * getFragmentArguments reads.
         */
        fun newInstance(launchedFromOnboarding: Boolean, seletedTabId: Int): CosmosRegisterFragment {
            val fragment = CosmosRegisterFragment()
            val args = Bundle()
            args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding)
            args.putInt(LoginActivity.SELECTED_TAB, seletedTabId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stores the login type through AppHelper, using the current context.
     */
    override fun setLoginType(loginType: String) {
        AppHelper.getInstance().setLastLoginType(loginType, context)
    }
}
