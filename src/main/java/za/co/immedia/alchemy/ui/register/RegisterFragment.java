/*
 * Runs the registration screen: the factories pack their inputs into arguments, onCreate injects
 * dependencies and copies those arguments into fields, and onViewCreated fills and wires the form.
 * Continue checks the form on this side, then hands off to the RegisterPresenter, whose results
 * come back through the RegisterView methods here: registering, opening the code screen or home,
 * progress and error dialogs. Profile fields fetched by the presenter go into the adapter through
 * setProfileFields and are read back from it when registering. Subscriptions belong to the host
 * activity, reached through the listener that onAttach requires.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.databinding.FragmentRegisterBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.RegisterModule;
import za.co.immedia.alchemy.di.interfaces.DaggerRegisterComponent;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.utils.ProgressDialog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.model.LogInProvider;

/**
 * Registration form: name, e-mail, the number given on the login screen, the tenant's profile
 * fields and, unless AgreementFragment asked already, the terms and age switches. A new phone user
 * then confirms the number by the code the server sends.
 */
public class RegisterFragment extends BaseFragment implements RegisterView {

    /**
     * Bundle keys written by arguments() and the factories and read back in onCreate; ARG_EMAIL
     * and ARG_FULL_NAME are read only in onViewCreated, straight from the arguments.
     */
    private static final String ARG_COUNTRY_CODE = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.COUNTRY_CODE";
    private static final String ARG_CELL_NUMBER = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.CELL_NUMBER";
    private static final String ARG_USERNAME = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.USERNAME";
    private static final String ARG_PASSWORD = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.PASSWORD";
    private static final String ARG_TOKEN = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.TOKEN";
    private static final String ARG_EMAIL = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.EMAIL";
    private static final String ARG_FULL_NAME = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.FULL_NAME";
    private static final String ARG_TERMS_ACCEPTED = "za.co.immedia.alchemy.ui.register.RegisterFragment.extra.TERMS_ACCEPTED";
    private static final String ARG_LAUNCHED_FROM_ONBOARDING = "za.co.immedia.alchemy.intent.argument.launched.from.onboarding";

    /**
     * Both injected fields are set by the register component in onCreate, so they can be used from
     * onViewCreated onward.
     */
    @Inject
    RegisterPresenter mRegisterPresenter;
    @Inject
    ProfileAdapter mProfileAdapter;

    /**
     * Set in onCreateView; every presenter callback that reads or marks the form goes through it.
     */
    private FragmentRegisterBinding binding;
    /**
     * Set in onAttach and cleared in onDetach; getCompositeSubscription checks it for null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created on the first showProgressDialog and reused after that; onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Filled in onCreate with "" defaults, because Bundle.getString with a default returns the
     * default for a missing or null entry, so these are never null.
     */
    private String countryCode;
    private String cellNumber;
    private String username;
    private String password;
    private String token;
    private String loginProvider;
    /**
     * True only when the three-argument factory built the fragment; it hides the terms and age
     * switches and skips their checks in onClickContinue.
     */
    private boolean termsAccepted;
    private boolean launchedFromOnboarding;

    /**
     * From AgreementFragment, where terms and age were accepted already.
     */
    public static RegisterFragment newInstance(String countryCode, String cellNumber, boolean launchedFromOnboarding) {
        // Username, password and token are empty and the provider is Phone; the terms flag is
        // added after arguments(), so the other factories leave it absent and onCreate reads
        // false.
        Bundle args = arguments(countryCode, cellNumber, "", "", "", LogInProvider.Phone.name(), launchedFromOnboarding);
        args.putBoolean(ARG_TERMS_ACCEPTED, true);
        return withArguments(args);
    }

    /**
     * No e-mail or name is passed, so both form fields start empty and the terms switches show.
     */
    public static RegisterFragment newInstance(String countryCode, String cellNumber, String username, String password,
                                               String token, String loginProvider, boolean launchedFromOnboarding) {
        return withArguments(arguments(countryCode, cellNumber, username, password, token, loginProvider,
                launchedFromOnboarding));
    }

    /**
     * From a social sign-in: e-mail and name come prefilled. firstName and lastName are parts of
     * fullName, which alone is sent.
     */
    public static RegisterFragment newInstance(String countryCode, String cellNumber, String username, String password,
                                               String token, String loginProvider, boolean launchedFromOnboarding,
                                               String email, String firstName, String lastName, String fullName) {
        Bundle args = arguments(countryCode, cellNumber, username, password, token, loginProvider, launchedFromOnboarding);
        args.putString(ARG_EMAIL, email);
        // A non-empty fullName wins; otherwise the parts are joined and trimmed, e.g. firstName
        // "Jo", lastName "" gives "Jo " and then "Jo". TextUtils.isEmpty treats null like "".
        args.putString(ARG_FULL_NAME, TextUtils.isEmpty(fullName) ? (firstName + " " + lastName).trim() : fullName);
        return withArguments(args);
    }

    /**
     * Shared by all three factories; the provider goes under LoginActivity.LOGIN_PROVIDER, the key
     * onCreate reads it back with.
     */
    private static Bundle arguments(String countryCode, String cellNumber, String username, String password,
                                    String token, String loginProvider, boolean launchedFromOnboarding) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNTRY_CODE, countryCode);
        args.putString(ARG_CELL_NUMBER, cellNumber);
        args.putString(ARG_USERNAME, username);
        args.putString(ARG_PASSWORD, password);
        args.putString(ARG_TOKEN, token);
        args.putString(LoginActivity.LOGIN_PROVIDER, loginProvider);
        args.putBoolean(ARG_LAUNCHED_FROM_ONBOARDING, launchedFromOnboarding);
        return args;
    }

    /**
     * Values go through setArguments rather than fields, so the fragment framework keeps them when
     * it recreates the fragment.
     */
    private static RegisterFragment withArguments(Bundle args) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time
        // instead of on a later null listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated uses the presenter and adapter; AlchemyModule gets the
        // activity and RegisterModule gets this fragment.
        DaggerRegisterComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
        // requireArguments throws if none were set; each factory sets them.
        Bundle args = requireArguments();
        countryCode = args.getString(ARG_COUNTRY_CODE, "");
        cellNumber = args.getString(ARG_CELL_NUMBER, "");
        username = args.getString(ARG_USERNAME, "");
        password = args.getString(ARG_PASSWORD, "");
        token = args.getString(ARG_TOKEN, "");
        loginProvider = args.getString(LoginActivity.LOGIN_PROVIDER, LogInProvider.Phone.name());
        termsAccepted = args.getBoolean(ARG_TERMS_ACCEPTED, false);
        launchedFromOnboarding = args.getBoolean(ARG_LAUNCHED_FROM_ONBOARDING, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mListener is non-null here because onAttach has run and would have thrown otherwise.
        mListener.changeTitle(getString(R.string.title_register));
        if (analyticsTracker != null && launchedFromOnboarding) {
            analyticsTracker.sendScreenOnboardingConnectRegister();
        }

        binding.phoneEditText.setText(cellNumber);
        // The number field is editable only when no number was passed in.
        binding.phoneEditText.setEnabled(TextUtils.isEmpty(cellNumber));
        // TextUtils.isDigitsOnly returns true for "", hence the separate empty check; e.g. "44"
        // selects the country for code 44, while "" or "+44" leaves the picker as it is.
        if (TextUtils.isDigitsOnly(countryCode) && !countryCode.isEmpty()) {
            binding.countryCodePicker.setCountryForPhoneCode(Integer.parseInt(countryCode));
        }
        // Read from the arguments rather than from fields; for factories that did not set them the
        // fields start empty.
        Bundle args = requireArguments();
        binding.emailEditText.setText(args.getString(ARG_EMAIL, ""));
        binding.usernameEditText.setText(args.getString(ARG_FULL_NAME, ""));

        // The terms switch shows unless AgreementFragment asked already; the age switch also needs
        // the tenant's age restriction.
        binding.eulaLayout.setVisibility(termsAccepted ? View.GONE : View.VISIBLE);
        binding.agePermissionLayout.setVisibility(!termsAccepted && TenantConfig.getHasEulaAndAgeRestriction()
                ? View.VISIBLE : View.GONE);
        // The terms link passes a title string; the privacy and EULA links call the launchUrl
        // overload without one.
        binding.termsTextView.setOnClickListener(v -> launchUrl(
                tenantConfigurationHelperEulaUrl.getTermsAndConditionsUrl(getApplicationContext()), R.string.terms_and_conditions));
        binding.privacyTextView.setOnClickListener(v -> launchUrl(
                tenantConfigurationHelperEulaUrl.getPrivacyPolicyUrl(getApplicationContext())));
        binding.eulaTextView.setOnClickListener(v -> launchUrl(
                tenantConfigurationHelperEulaUrl.getEulaUrl(getApplicationContext())));
        binding.updateProfileLaterTextView.setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(mProfileAdapter);
        binding.continueButton.setOnClickListener(v -> onClickContinue());
        // The result arrives through setProfileFields, which fills the adapter bound just above.
        mRegisterPresenter.fetchProfileFields(getCompositeSubscription());
    }

    /**
     * Checks the form, then asks whether the number is taken; the presenter calls registerUser
     * when it is free.
     */
    private void onClickContinue() {
        String fullName = binding.usernameEditText.getEditableText().toString().trim();
        String email = binding.emailEditText.getEditableText().toString().trim();
        // Short-circuit: when the name fails, the e-mail check does not run, so the e-mail error
        // stays as it was last set.
        if (!validateFullName(fullName) || !validateEmailAddress(email)) {
            return;
        }
        if (!termsAccepted) {
            // Age is checked before terms, so with both switches off only the age dialog shows;
            // the age check applies only when the tenant has the restriction.
            if (TenantConfig.getHasEulaAndAgeRestriction() && !binding.agePermissionSwitch.isChecked()) {
                showDialog(getString(R.string.age_restriction), getString(R.string.alert_age_restriction));
                return;
            }
            if (!binding.eulaSwitch.isChecked()) {
                showDialog(getString(R.string.terms_and_conditions), getString(R.string.alert_terms_and_conditions));
                return;
            }
        }
        // Sends the username given to this screen, not the name typed in the form.
        mRegisterPresenter.requestCellphoneNumberRegistrationStatus(dialingCode(), cellNumber(),
                App.getDeviceServiceType(), username, loginProvider);
    }

    private String dialingCode() {
        // A passed-in code wins; the picker is consulted only when none was given.
        return TextUtils.isEmpty(countryCode) ? binding.countryCodePicker.getSelectedCountryCode() : countryCode;
    }

    private String cellNumber() {
        // Reads the field rather than the cellNumber member, because the field can be edited when
        // no number was passed.
        return binding.phoneEditText.getEditableText().toString().trim();
    }

    @Override
    public void registerUser() {
        // Reads the form again at callback time, so registration sends what the fields hold now,
        // with profile values taken from the adapter.
        List<ProfileFieldItem> profileFields = mProfileAdapter.getProfileFieldItems();
        mRegisterPresenter.registerUser(binding.usernameEditText.getEditableText().toString().trim(),
                binding.emailEditText.getEditableText().toString().trim(), dialingCode(), cellNumber(),
                username, password, token, profileFields, loginProvider);
    }

    @Override
    public boolean validateFullName(String fullName) {
        // The caller trims first, so a name of only spaces arrives as "" and fails.
        if (TextUtils.isEmpty(fullName)) {
            binding.usernameInputLayout.setError(getString(R.string.name_validation_message));
            return false;
        }
        binding.usernameInputLayout.setError(null);
        return true;
    }

    /**
     * An empty address passes unless the tenant requires one.
     */
    @Override
    public boolean validateEmailAddress(String email) {
        boolean valid = TextUtils.isEmpty(email) ? !TenantConfig.isEmailRequired()
                : Patterns.EMAIL_ADDRESS.matcher(email).matches();
        binding.emailInputLayout.setError(valid ? null : getString(R.string.email_validation_message));
        return valid;
    }

    /**
     * After a social registration the number still has to be confirmed.
     */
    @Override
    public void showPhoneVerificationAlert(UserResponse userResponse) {
        // The code is requested for the number the server returned, which may differ from what is
        // in the form.
        mRegisterPresenter.requestOtpConfirmPhone(userResponse.phoneNumber, App.getDeviceServiceType());
    }

    /**
     * The presenter signs in by itself; nothing here asks for a token.
     */
    @Override
    public void verifyToken(String phoneNumber, String countryCode, String registrationHash,
                            OnSubmitOtpFinishedListener onSubmitOtpFinishedListener) {
    }

    /**
     * Called with the number, then the user name, password and token given to this screen.
     */
    @Override
    public void navigateToOtpView(String mobile, String username, String password, String token) {
        // Both overloads start from otpIntent, so the number and the onboarding flag always go to
        // OtpActivity.
        Intent intent = otpIntent(mobile);
        intent.putExtra(OtpActivity.EXTRA_USERNAME, username);
        intent.putExtra(OtpActivity.EXTRA_PASSWORD, password);
        intent.putExtra(OtpActivity.EXTRA_TOKEN, token);
        startActivity(intent);
    }

    @Override
    public void navigateToOtpView(String mobile) {
        startActivity(otpIntent(mobile));
    }

    private Intent otpIntent(String mobile) {
        Intent intent = new Intent(getActivity(), OtpActivity.class);
        intent.putExtra(OtpActivity.EXTRA_CELLPHONE_NUMBER, mobile);
        intent.putExtra(OtpActivity.EXTRA_LAUNCHED_FROM_ONBOARDING, launchedFromOnboarding);
        return intent;
    }

    @Override
    public void navigateToHomeView() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so Back from home does not return to this
        // form.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses only a dialog that was created and is showing, so it can be called at any
        // time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        // getString needs an attached fragment, and presenter errors can arrive after detach, so
        // they are dropped then.
        if (!isAdded()) {
            return;
        }
        // A null or empty message shows the general error text instead.
        showDialog(getString(R.string.error), TextUtils.isEmpty(throwable.getMessage())
                ? getString(R.string.error_general) : throwable.getMessage());
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Without a listener, before attach or after detach, a fresh unshared
        // CompositeSubscription is returned, so callers never get null.
        return mListener != null ? mListener.getCompositeSubscription() : new CompositeSubscription();
    }

    @Override
    public void showAlertDialog(String title, CharSequence message) {
        showDialog(title, message.toString());
    }

    @Override
    public void setOnboardingSend(boolean onboardingSend) {
        // The completion event goes out only for a false flag on a screen launched from
        // onboarding, and only when a tracker is injected.
        if (!onboardingSend && launchedFromOnboarding && analyticsTracker != null) {
            analyticsTracker.sendEventOnboardingCompleteConnect();
        }
    }

    @Override
    public void setProfileFields(List<ProfileFieldItem> profileFields) {
        mProfileAdapter.setProfileFieldItems(profileFields);
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before the fragment goes, so it does not outlive the fragment's
        // window.
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Implemented by the host activity, which supplies the title bar and the shared subscriptions.
     */
    public interface OnFragmentInteractionListener {
        void changeTitle(String title);

        CompositeSubscription getCompositeSubscription();

        void onFragmentInteraction(Uri uri);

        void showSkipLayout(boolean show);
    }
}
