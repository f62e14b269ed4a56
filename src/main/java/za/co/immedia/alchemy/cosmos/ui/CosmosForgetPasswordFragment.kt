/*
 * Collects an email address and asks the view model to send password-reset instructions to it,
 * showing a progress dialog while the request runs and an alert with the result. onCreate injects
 * dependencies through a Dagger component and reads the launch arguments. onViewCreated then
 * creates the view model, subscribes to its reset response and wires up the email field and reset
 * button. The address is validated on each edit, when the field loses focus and before sending.
 * The host context must implement the nested listener interface, or attaching the fragment throws.
 */
package za.co.immedia.alchemy.cosmos.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import za.co.immedia.alchemy.databinding.ActivityCosmosForgetPwBinding
import za.co.immedia.alchemy.di.AlchemyGloballabsModule
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent
import za.co.immedia.alchemy.remote.model.news.ResetPasswordRequest
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.utils.ProgressDialog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.showAlertDialog
import za.co.immedia.helperkit.utils.NetworkUtils

class CosmosForgetPasswordFragment : BaseFragment() {

    lateinit var binding: ActivityCosmosForgetPwBinding

    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Filled from the arguments in getFragmentArguments and false when the key is absent.
     */
    private var mLaunchedFromOnboarding: Boolean = false
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private var mProgressBar: ProgressDialog? = null

    @Inject
    lateinit var mSettingsHelper: SettingsHelper
    private lateinit var cosmosViewModel: CosmosViewModel

    /**
     * Read back from the arguments under LoginActivity.SELECTED_TAB, with 0 as the default.
     */
    private var selectedTabId = 0

    companion object {

        /**
         * Stores both values in the arguments bundle so that they survive fragment recreation;
         * getFragmentArguments reads them back with the same keys.
         */
        fun newInstance(launchedFromOnboarding: Boolean, selectedTabId: Int):
                CosmosForgetPasswordFragment {
            val fragment = CosmosForgetPasswordFragment()
            val args = Bundle()
            args.putBoolean(
                "za.co.immedia.alchemy.intent.argument.launched.from.onboarding",
                launchedFromOnboarding
            )
            args.putInt(LoginActivity.SELECTED_TAB, selectedTabId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val myActivity = App.getInstance().component

        DaggerLoginComponent.builder()
            .alchemyComponent(myActivity)
            .alchemyModule(AlchemyModule(activity))
            .alchemyGloballabsModule(AlchemyGloballabsModule(context))
            .build()
            .inject(this)

        // onAttach runs before onCreate, so mListener is already set here when the fragment is
        // attached through the normal lifecycle.
        mListener?.changeTitle(getString(R.string.title_login))
        // bundle extras
        getFragmentArguments()
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityCosmosForgetPwBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
    }

    private fun initViewModel() {
        // Scoped to this fragment rather than the activity, so the view model lasts as long as the
        // fragment.
        cosmosViewModel = ViewModelProvider(this).get(CosmosViewModel::class.java)

        // Tied to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // first closes the dialog opened by the reset button, and a null emission does nothing
        // more.
        cosmosViewModel.getResetPasswordResponse().observe(viewLifecycleOwner, { data ->
            hideProgressDialog()
            data?.let {
                // Success needs both a null or empty error and the success flag; any other
                // response shows its error text, or a generic message when error is null.
                if (it.error.isNullOrEmpty() && it.success) {
                    // Pressing OK calls onBackPressed, which leaves this screen after a successful
                    // request.
                    showAlertDialog(
                        requireActivity(), getString(R.string.app_name),
                        "Reset Password instruction shared to your Email address.",
                        { requireActivity().onBackPressed() }
                    )
                } else {
                    showAlertDialog(
                        requireActivity(), getString(R.string.app_name),
                        it.error ?: "Unable to reset password. Please try again.",
                        {}
                    )
                }
            }
        })
    }

    private fun initViews() {
        setupEmailField()

        binding.btResetPw.setOnClickListener {

            // The network check runs first, so a tap while offline neither validates the field nor
            // shows an error.
            if (NetworkUtils.isOnline(requireContext()) && validateEmail()) {

                showProgressDialog()

                cosmosViewModel.resetEmail(
                    ResetPasswordRequest("${binding.emailEditText.text}".trim())
                )
            }
        }
    }

    private fun setupEmailField() {
        // The hint is set only when email is mandatory; otherwise the layout keeps its own hint.
        if (TenantConfig.isEmailRequired) {
            binding.emailInputLayout.setHint(R.string.hint_email)
        }

        // The end icon explains why an email is requested, with the mandatory or optional message
        // picked by the same TenantConfig flag.
        binding.emailInputLayout.setEndIconOnClickListener {
            val messageId = if (TenantConfig.isEmailRequired) {
                R.string.email_required_mandatory_message
            } else {
                R.string.email_required_optional_message
            }

            showAlertDialog(
                requireActivity(),
                getString(R.string.title_why_email),
                getString(messageId),
                {}
            )
        }

        // Runs validation after every edit, so the error appears or clears as the user types.
        binding.emailEditText.addTextChangedListener(ValidationTextWatcher(binding.emailEditText))
        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateEmail()
            }
        }
    }

    private fun validateEmail(): Boolean {
        return if ("${binding.emailEditText.text}".trim().isEmpty()) {
            binding.emailInputLayout.isErrorEnabled = false
            true
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString())
                .matches()
        ) {
            binding.emailInputLayout.error = "Invalid Email address, ex: abc@example.com"
            // This also runs when the field loses focus, so an invalid address takes focus back to
            // the field.
            binding.emailEditText.requestFocus()
            false
        } else {
            binding.emailInputLayout.isErrorEnabled = false
            true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here means later calls through mListener can rely on a listener host.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        mListener = context
    }

    private fun getFragmentArguments() {
        // The keys must match those written in newInstance; a missing key falls back to false or
        // 0.
        if (arguments != null) {
            mLaunchedFromOnboarding = arguments?.getBoolean(
                "za.co.immedia.alchemy.intent.argument.launched.from.onboarding",
                false
            ) ?: false
            selectedTabId = arguments?.getInt(LoginActivity.SELECTED_TAB, 0) ?: 0
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)

        val compositeSubscription: CompositeSubscription

        fun changeTitle(title: String)
    }

    /**
     * A single dialog is reused across taps, and touching outside it does not close it; it is
     * closed when the response observer calls hideProgressDialog.
     */
    fun showProgressDialog() {
        if (mProgressBar == null) {
            mProgressBar = ProgressDialog(requireContext()).apply {
                setCanceledOnTouchOutside(false)
            }
        }
        mProgressBar?.show()
    }

    /**
     * Does nothing if the dialog was never created.
     */
    private fun hideProgressDialog() {
        mProgressBar?.dismiss()
    }

    /**
     * Watches only the view passed in; afterTextChanged validates when that view is the email
     * field and ignores any other id.
     */
    inner class ValidationTextWatcher(private val view: View) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}


        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.email_edit_text -> validateEmail()
            }
        }
    }

}
