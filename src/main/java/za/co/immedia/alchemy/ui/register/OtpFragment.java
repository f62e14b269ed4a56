/*
 * Shows a one-time-pin entry screen that runs in one of three modes chosen by factory arguments:
 * account deletion, profile phone update, or sign-in/registration submission. onViewCreated
 * resumes the presenter, then copies the arguments into fields. Those fields decide which
 * presenter call a confirm tap or a six-character entry triggers. A 30-second CountDownTimer gates
 * the resend link through mCountDownCompleted. The presenter answers through the OtpView
 * callbacks, which show dialogs, fill the code field or navigate home. The host context must
 * implement OnFragmentInteractionListener, which supplies the shared CompositeSubscription and
 * receives the phone-verified event.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentOtpBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.interfaces.DaggerOtpComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;
import za.co.immedia.alchemy.utils.ProgressDialog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.CosmosUser;
import za.co.immedia.helperkit.model.LogInProvider;

public class OtpFragment extends BaseFragment implements OtpView {

    /**
     * Keys the factories write and getFragmentArguments reads back. The cosmos-user key has a
     * different class prefix from the rest, so both sides must use these constants rather than
     * rebuilding the strings.
     */
    public static final String ARG_EXTRA_COSMOS_USER = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.COSMOS_USER";
    public static final String ARG_EXTRA_CELLPHONE_NUMBER = "za.co.immedia.alchemy.ui.register.OtpFragment.extra.CELLPHONE_NUMBER";

    public static final String ARG_EXTRA_USERNAME = "za.co.immedia.alchemy.ui.register.OtpFragment.extra.USERNAME";
    public static final String ARG_EXTRA_PASSWORD = "za.co.immedia.alchemy.ui.register.OtpFragment.extra.PASSWORD";
    public static final String ARG_EXTRA_TOKEN = "za.co.immedia.alchemy.ui.register.OtpFragment.extra.TOKEN";

    @Inject
    OtpPresenter mOtpPresenter;

    /**
     * Created on the first showProgressDialog call and reused after that. onDestroy dismisses it
     * only when the activity is finishing.
     */
    ProgressDialog progressDialog = null;
    private String mobileNumber = null;
    private CosmosUser cosmosUser = null;
    private String username=null;
    private String password=null;
    private String  token=null;

    private FragmentOtpBinding binding;

    /**
     * Each startTimer call replaces this with a new timer, and onDestroyView cancels only the
     * latest one.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * The timer's onFinish sets this true and each tick sets it false. It starts false, so the
     * resend link does nothing until a full countdown has finished.
     */
    private boolean mCountDownCompleted = false;

    /**
     * Set in onAttach and cleared in onDetach, so code that may run after detach null-checks it.
     */
    private OnFragmentInteractionListener mListener;
    private boolean mLaunchedFromOnboarding;
    private boolean deleteAccount;
    private String loginProvider;
    private boolean isFromUpdateProfile;
    private int selectedTabId;

    public OtpFragment() {
        // Required empty public constructor
    }

    /**
     * Sign-in or onboarding variant. The delete-account and update-profile flags are not stored,
     * so both read false and the login provider falls back to Phone.
     */
    public static OtpFragment newInstance(String mobileNumber, boolean launchedFromOnboarding, int selectedTabId) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EXTRA_CELLPHONE_NUMBER, mobileNumber);
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
        args.putInt(LoginActivity.SELECTED_TAB, selectedTabId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the previous factory plus the update-profile flag. That flag routes confirmation to
     * confirmPhoneOTP and resends to requestResendPhoneOtp.
     */
    public static OtpFragment newInstance(String mobileNumber, boolean launchedFromOnboarding, int selectedTabId, boolean isFromProfileUpdate) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EXTRA_CELLPHONE_NUMBER, mobileNumber);
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
        args.putBoolean("za.co.immedia.alchemy.intent.argument.update.profile", isFromProfileUpdate);
        args.putInt(LoginActivity.SELECTED_TAB, selectedTabId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delete-account variant. No onboarding flag is stored, so it reads false. The provider is
     * later passed to confirmOTP and saved as the last login type.
     */
    public static OtpFragment newInstance(String mobileNumber, int selectedTabId, boolean deleteAccount, String loginProvider) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EXTRA_CELLPHONE_NUMBER, mobileNumber);
        args.putBoolean("za.co.immedia.alchemy.intent.argument.delete.account", deleteAccount);
        args.putInt(LoginActivity.SELECTED_TAB, selectedTabId);
        args.putString(LoginActivity.LOGIN_PROVIDER, loginProvider);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries a username, password and token, which are read back only for GlobalLabs tenants. No
     * selected tab is stored, so it reads 0.
     */
    public static OtpFragment newInstance(String mobileNumber,String username,String password,boolean launchedFromOnboarding,String token) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EXTRA_CELLPHONE_NUMBER, mobileNumber);
        args.putString(ARG_EXTRA_USERNAME,username);
        args.putString(ARG_EXTRA_PASSWORD, password);
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
        args.putString(ARG_EXTRA_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries a serialized CosmosUser. It is read back only when Cosmos login is enabled and is
     * saved through AppHelper just before navigating home.
     */
    public static Fragment newInstance(String strippedNumber, CosmosUser cosmosUser, boolean launchedFromOnBoarding, int selectedTabId) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EXTRA_CELLPHONE_NUMBER, strippedNumber);
        args.putSerializable(ARG_EXTRA_COSMOS_USER, cosmosUser);
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnBoarding);
        args.putInt(LoginActivity.SELECTED_TAB, selectedTabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countDownTimer.cancel();
    }

    /**
     * Builds the OTP component and injects mOtpPresenter before onViewCreated first uses it.
     * OtpModule receives this fragment as the view the presenter reports to.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerOtpComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .otpModule(new OtpModule(this, getContext()))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(getContext()))
                .alchemyComponent(App.alchemyComponent)
                .build().inject(this);
    }

    /**
     * Every missing boolean defaults to false, the provider to Phone and the tab to 0. Tenant
     * checks decide whether the cosmos user and credential extras are read at all. With no
     * arguments, every field keeps its initial null or false.
     */
    private void getFragmentArguments() {
        if (getArguments() != null) {
            mobileNumber = getArguments().getString(ARG_EXTRA_CELLPHONE_NUMBER);

            if (TenantConfig.isCosmosLoginEnabled()) {
                cosmosUser = (CosmosUser) getArguments().getSerializable(ARG_EXTRA_COSMOS_USER);
            }
            if(TenantConfig.isGlobalLabsTenant()){
                username = getArguments().getString(ARG_EXTRA_USERNAME);
                password = getArguments().getString(ARG_EXTRA_PASSWORD);
                token=getArguments().getString(ARG_EXTRA_TOKEN);
            }

            mLaunchedFromOnboarding = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
            deleteAccount = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.delete.account", false);
            loginProvider = getArguments().getString(LoginActivity.LOGIN_PROVIDER, LogInProvider.Phone.name());
            isFromUpdateProfile = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.update.profile", false);
            selectedTabId = getArguments().getInt(LoginActivity.SELECTED_TAB, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs before getFragmentArguments, so mobileNumber and the mode flags still hold
        // their initial values at this point.
        mOtpPresenter.onResume();
        getFragmentArguments();
        startTimer();
        if (analyticsTracker != null) {
            if (mLaunchedFromOnboarding) {
                analyticsTracker.sendScreenOnboardingConnectOtp();
            } else {
                analyticsTracker.sendScreenConfirmOTP();
            }
        }

        // Delete-account takes precedence over update-profile. Only when both are false does the
        // tap go to sendOtp.
        binding.confirmButton.setOnClickListener(v->{
            if (deleteAccount) {
                String pin = binding.otpEditText.getEditableText().toString();
                String serviceType = App.getDeviceServiceType();
                mOtpPresenter.confirmOTP(mobileNumber, pin, serviceType, loginProvider);
            } else if(isFromUpdateProfile){
                String pin = binding.otpEditText.getEditableText().toString();
                String serviceType = App.getDeviceServiceType();
                mOtpPresenter.confirmPhoneOTP(mobileNumber, pin, serviceType, loginProvider);
            } else {
                sendOtp();
            }
        });

        // The button stays disabled until validateOtp sees exactly six characters.
        binding.confirmButton.setEnabled(false);
        setupOtpField();

        // Delete mode hides the title and requests a code at once. The other modes show the number
        // with a plus added, so 27821234567 is shown as +27821234567.
        if (deleteAccount) {
            binding.title.setVisibility(View.GONE);
            mOtpPresenter.requestNewOtp(mobileNumber);
        } else {
            String mobileWithPrefix = "+" + mobileNumber;
            binding.title.setText(getString(R.string.otp_sms_sent_description, mobileWithPrefix));
            binding.title.setVisibility(View.VISIBLE);
        }
        // GlobalLabs tenants request a code on entry. Delete-account mode has already requested
        // one above.
        if (TenantConfig.isGlobalLabsTenant() && !deleteAccount) {
            mOtpPresenter.requestNewOtp(mobileNumber);
        }
    }

    private void setupOtpField() {
        binding.resendOtpTextView.setOnClickListener(v->{
            // Taps are ignored while the countdown runs. An accepted tap restarts the timer first,
            // which blocks further taps for another 30 seconds.
            if (mCountDownCompleted) {
                startTimer();
                // Clearing the text fires the text watcher, and its validateOtp call marks the
                // empty field invalid. The error reset on the next lines must come after this
                // call, or that error would stay visible.
                binding.otpEditText.setText("");
                binding.otpInputLayout.setErrorEnabled(false);
                binding.otpInputLayout.setError(null);
                // When the input layout holds exactly two children, the second is hidden along
                // with the error. validateOtp performs the same step.
                if (binding.otpInputLayout.getChildCount() == 2) {
                    binding.otpInputLayout.getChildAt(1).setVisibility(View.GONE);
                }
                showProgressDialog();
                // The update-profile mode resends through the phone-specific request. Every other
                // mode, delete included, asks for a new code.
                if(isFromUpdateProfile){
                    mOtpPresenter.requestResendPhoneOtp(mobileNumber, App.getDeviceServiceType());
                } else {
                    mOtpPresenter.requestNewOtp(mobileNumber);
                }
            }
        });

        // Swaps the hint text depending on whether the field has focus.
        binding.otpEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.otpInputLayout.setHint(R.string.otp_hint);
            } else {
                binding.otpInputLayout.setHint(R.string.enter_one_time_pin);
            }
        });

        // Submits automatically as soon as the text reaches six characters. This includes text set
        // by setOTP.
        binding.otpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each non-six length shows the invalid error. At six
                // characters it follows the same mode order as the confirm button. For the delete
                // and update modes it also stores the login provider as the last login type before
                // confirming.
                if(validateOtp(binding.otpEditText)) {
                    if (deleteAccount) {
                        String pin = binding.otpEditText.getEditableText().toString();
                        String serviceType = App.getDeviceServiceType();
                        AppHelper.getInstance().setLastLoginType(loginProvider, requireContext());
                        mOtpPresenter.confirmOTP(mobileNumber, pin, serviceType, loginProvider);
                    } else if(isFromUpdateProfile){
                        String pin = binding.otpEditText.getEditableText().toString();
                        String serviceType = App.getDeviceServiceType();
                        AppHelper.getInstance().setLastLoginType(loginProvider, requireContext());
                        mOtpPresenter.confirmPhoneOTP(mobileNumber, pin, serviceType, loginProvider);
                    } else {
                        sendOtp();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only GlobalLabs tenants pass the token from the arguments. Other tenants send an empty
     * string in its place.
     */
    private void sendOtp() {
        String pin = binding.otpEditText.getEditableText().toString();
        String serviceType = App.getDeviceServiceType();
        if (TenantConfig.isGlobalLabsTenant()) {
            mOtpPresenter.handleOtpSubmission(mobileNumber, pin, serviceType, mLaunchedFromOnboarding, token, loginProvider);
        } else {
            mOtpPresenter.handleOtpSubmission(mobileNumber, pin, serviceType, mLaunchedFromOnboarding, "", loginProvider);
        }
    }

    private void startTimer() {
        // Counts 30000 ms in 1000 ms ticks. The label shows whole seconds through integer
        // division, so 29500 ms left displays 29.
        countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Skips UI updates once the fragment is no longer added, since getString needs an
                // attached context.
                if (!isAdded()) return;
                binding.resendOtpTextView.setText(getString(R.string.info_resend_otp_in, millisUntilFinished / 1000));
                mCountDownCompleted = false;
            }

            public void onFinish() {
                if (!isAdded()) return;
                binding.resendOtpTextView.setText(R.string.resend_otp);
                mCountDownCompleted = true;
            }
        }.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host lacks the listener, so mListener is set
        // whenever the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
        }
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void navigateToHomeView() {
        if (cosmosUser != null) {
            AppHelper.getInstance().setCosmosUser(cosmosUser, requireContext());
        }
        // The flags clear the existing task so HomeActivity starts fresh, and the selected tab is
        // forwarded to it. The Cosmos user is saved first, when one was passed.
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(LoginActivity.SELECTED_TAB, selectedTabId);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void displayDeleteConfirmation() {
        // Deletion runs only from the positive button. The negative button just closes the dialog.
        CustomDialog.newBuilder(requireContext())
                .setTitle(R.string.account_delete_dialog_title)
                .setMessage(R.string.account_delete_dialog_message)
                .setPositiveButton(R.string.account_delete_accept, dialogFragment -> mOtpPresenter.deleteAccount(requireContext()))
                .setNegativeButton(R.string.action_cancel_account_delete, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void onError(Throwable t) {
        // The throwable's details are not shown; a fixed title and message are used instead. The
        // dialog is skipped when the fragment is detached, since getString needs a context.
        if (!isAdded()) return;
        showDialog(getString(R.string.otp_error_title), getString(R.string.otp_error_message));
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // When detached, this returns a fresh CompositeSubscription that is not tied to the
        // host's.
        return mListener != null ? mListener.getCompositeSubscription() : new CompositeSubscription();
    }

    @Override
    public void showAlertDialog(String title, CharSequence message) {
        CustomDialog.newBuilder(getActivity())
                .setTitle(title)
                .setMessage(message.toString())
                .setPositiveButton(R.string.okay, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void setOtpValidationError(String message) {
        binding.otpInputLayout.setError(message);
    }

    @Override
    public void setOTP(String smsCode) {
        if (!isAdded()) return;
        binding.otpEditText.setText(smsCode);
    }

    @Override
    public void clickConfirm() {
        // callOnClick runs the same mode-dependent handler as a user tap, but only once the field
        // passes the length check.
        if (validateOtp(binding.otpEditText)) {
            binding.confirmButton.callOnClick();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed only if the activity is finishing. The presenter is then
        // released before the superclass teardown.
        if (getActivity() != null && getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        mOtpPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean validateOtp(EditText otpEditText) {
        // Only the length is checked, not whether the characters are digits. Any length other than
        // 6, including empty, disables confirm and shows invalid_otp.
        if (otpEditText.getEditableText().toString().length() != 6) {
            binding.confirmButton.setEnabled(false);
            binding.otpInputLayout.setErrorEnabled(true);
            binding.otpInputLayout.setError(getString(R.string.invalid_otp));
            return false;
        }
        // At exactly six characters this enables confirm, clears the error, hides the keyboard
        // when attached and returns true.
        binding.confirmButton.setEnabled(true);
        binding.otpInputLayout.setErrorEnabled(false);
        binding.otpInputLayout.setError(null);
        if (binding.otpInputLayout.getChildCount() == 2) {
            binding.otpInputLayout.getChildAt(1).setVisibility(View.GONE);
        }
        if (isAdded() && getActivity() != null) {
            Utils.hideKeyboard(getActivity());
        }
        return true;
    }

    @Override
    public void setLoginType(String loginType) {
        AppHelper.getInstance().setLastLoginType(loginType, requireContext());
    }

    @Override
    public void onConfirmPhoneSuccess() {
        // The toast text is fixed in English. The host is notified only while attached.
        showToast("Phone number verified successfully");
        // mListener is null after onDetach, so the call is skipped when detached.
        if (mListener != null) {
            mListener.onOTPVerified();
        }
    }

    /**
     * Contract the host context must implement, enforced in onAttach. It supplies the subscription
     * container and receives the verified-phone event.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        CompositeSubscription getCompositeSubscription();
        void onOTPVerified();
    }
}
