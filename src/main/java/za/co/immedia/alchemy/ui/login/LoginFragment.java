/*
 * Builds the sign-in screen, offering phone number entry, Google sign-in and Apple sign-in through
 * Firebase, and passes each result to the injected LoginPresenter. The host activity must
 * implement OnFragmentInteractionListener: onAttach stores it, onCreate uses it at once, and the
 * presenter's subscriptions run on the host's CompositeSubscription. onViewCreated decides which
 * rows are visible from the tenant's login option and the last stored login type, wires the click
 * handlers, then calls the presenter's init. The presenter answers through the LoginView methods
 * here: progress and error dialogs, setupLoginView, setLoginType, and navigation to the OTP,
 * register or home screens.
 */
package za.co.immedia.alchemy.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentLoginBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent;
import za.co.immedia.alchemy.models.enums.TenantLoginOptions;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.ui.SpanUtil;
import za.co.immedia.alchemy.utils.ui.TextViewSpanUtil;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.LogInProvider;

public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * Filled by the Dagger injection in onCreate, so it is null until then and must not be used
     * from onAttach.
     */
    @Inject
    LoginPresenter mLoginPresenter;
    @Inject
    protected TenantConfigurationHelper mTenantConfigurationHelper;
    @Inject
    SettingsHelper mSettingsHelper;

    /**
     * Inflated in onCreateView; every view method here reads widgets through it, so they must only
     * run once the view exists.
     */
    private FragmentLoginBinding binding;

    /**
     * Created on first use by showProgressDialog and then reused. onDestroy dismisses it, and
     * onDetach, which runs later in the fragment lifecycle, hides it and drops the reference.
     */
    private ProgressDialog mProgressBar;
    /**
     * The host activity, set in onAttach and cleared in onDetach. onCreate, initLoginView,
     * navigateToRegisterView and getCompositeSubscription all dereference it, so they depend on
     * the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;
    private AlertDialog mAlertDialog;
    /**
     * Read from the arguments by getFragmentArguments, then forwarded unchanged to OtpActivity
     * intents and to RegisterFragment.
     */
    private boolean mLaunchedFromOnboarding;
    /**
     * Defaults to 0 when the argument is absent; it is passed on to OtpActivity under the same
     * SELECTED_TAB key.
     */
    private int selectedTabId;

    /**
     * Built in onViewCreated only when the tenant's login option is not Phone, so it stays null
     * for phone-only tenants.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * onActivityResult compares the request code with this value to pick out results from the
     * Google sign-in intent.
     */
    private final int RC_SIGN_IN = 101;
    /**
     * Assigned from FirebaseAuth.getInstance() each time makeAppleSignIn runs.
     */
    private FirebaseAuth mAuth;
    /**
     * The two values go into the arguments Bundle so they survive fragment recreation;
     * getFragmentArguments reads them back with the same keys.
     */
    public static LoginFragment newInstance(boolean launchedFromOnboarding, int seletedTabId) {
        LoginFragment fragment = new LoginFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
        bundle.putInt(LoginActivity.SELECTED_TAB, seletedTabId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before anything touches mLoginPresenter, mTenantConfigurationHelper
        // or mSettingsHelper. LoginModule receives this fragment as the view, and requireContext()
        // throws if the fragment is not yet attached.
        DaggerLoginComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(getContext()))
                .loginModule(new LoginModule(this, requireContext()))
                .build()
                .inject(this);

        // This relies on onAttach having already set mListener; a host that is not a listener
        // never gets this far, because onAttach throws.
        mListener.changeTitle(getString(R.string.title_login));

        // Reads the arguments here so the flags are set before any presenter callback;
        // onViewCreated reads them again.
        getFragmentArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentLoginBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getFragmentArguments();
        Timber.d("Last Login Type === %s",
                AppHelper.getInstance().getLastLoginType(requireContext()));

        // Read once and captured by the click lambdas below, so a later setLoginType call only
        // takes effect the next time the view is created. A null value means no earlier login was
        // recorded.
        String lastLoginType = AppHelper.getInstance().getLastLoginType(requireContext());

        // Only a non-null value shows the re-login line; its text is built from the app name.
        if (lastLoginType != null) {
            binding.description.setText(String.format("Re-login to %s", getString(R.string.app_name)));
            binding.description.setVisibility(View.VISIBLE);
        } else {
            binding.description.setVisibility(View.GONE);
        }

        // The tenant option string is compared with enum constant names. If it matches none of the
        // five branches, every row keeps the visibility the layout gives it.
        if (TenantConfig.getTenantLoginOptions().equals(TenantLoginOptions.Phone.name())) {
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.labelSignInWith.setVisibility(View.GONE);
            binding.signInOptions.setVisibility(View.GONE);
        } else if (TenantConfig.getTenantLoginOptions().equals(TenantLoginOptions.ThirdParty.name())) {
            // After an Apple login the "last signed in" row is set up for Apple, the Apple button
            // is hidden, and llGoogleSignIn stays as the only other choice, with its icon and text
            // left as they are.
            if (lastLoginType != null && lastLoginType.equals("Apple")) {
                binding.tvLoggedInGoogle.setVisibility(View.GONE);
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLastSignInLabel.setVisibility(View.VISIBLE);
                binding.llLastSignIn.setVisibility(View.VISIBLE);

                binding.llAppleSignIn.setVisibility(View.GONE);
                binding.llGoogleSignIn.setVisibility(View.VISIBLE);

                binding.ivLastSignInIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_apple));
                binding.tvLastSignInOption.setText(getString(R.string.continue_with_apple));
                binding.tvLastSignInLabel.setText(getString(R.string.last_signed_in_with_apple));
                binding.labelSignInWith.setVisibility(View.VISIBLE);
                binding.llPhone.setVisibility(View.GONE);
                binding.signInOptions.setVisibility(View.VISIBLE);
            } else if (lastLoginType != null && lastLoginType.equals("Google")) {
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLoggedInGoogle.setVisibility(View.GONE);
                binding.tvLastSignInLabel.setVisibility(View.VISIBLE);
                binding.llLastSignIn.setVisibility(View.VISIBLE);

                binding.llGoogleSignIn.setVisibility(View.VISIBLE);
                binding.llAppleSignIn.setVisibility(View.GONE);

                binding.ivSignInOption.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_apple));
                binding.tvSignInOption.setText(getString(R.string.sign_in_with_apple));

                binding.ivLastSignInIcon.setBackground(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_google));
                binding.tvLastSignInOption.setText(getString(R.string.continue_with_google));
                binding.tvLastSignInLabel.setText(getString(R.string.last_signed_in_with_google));
                binding.labelSignInWith.setVisibility(View.VISIBLE);
                binding.llPhone.setVisibility(View.GONE);
                binding.signInOptions.setVisibility(View.VISIBLE);
            } else if (lastLoginType != null && lastLoginType.equals("Phone")) {
                binding.tvLoggedInPhone.setVisibility(View.GONE);
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLoggedInGoogle.setVisibility(View.GONE);

                binding.llGoogleSignIn.setVisibility(View.GONE);
                binding.llAppleSignIn.setVisibility(View.GONE);
                binding.labelSignInWith.setVisibility(View.GONE);

                binding.llPhone.setVisibility(View.VISIBLE);
                binding.signInOptions.setVisibility(View.GONE);
            } else {
                binding.llPhone.setVisibility(View.GONE);
                binding.signInOptions.setVisibility(View.VISIBLE);
                binding.labelSignInWith.setVisibility(View.GONE);
            }
        } else if (TenantConfig.getTenantLoginOptions().equals(TenantLoginOptions.PhoneThirdParty.name())) {
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.labelSignInWith.setVisibility(View.VISIBLE);
            binding.signInOptions.setVisibility(View.VISIBLE);


            if (lastLoginType != null && lastLoginType.equals("Apple")) {
                binding.llPhone.setVisibility(View.GONE);
                binding.tvLoggedInGoogle.setVisibility(View.GONE);
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLastSignInLabel.setVisibility(View.VISIBLE);
                binding.llLastSignIn.setVisibility(View.VISIBLE);

                binding.llAppleSignIn.setVisibility(View.GONE);
                binding.llGoogleSignIn.setVisibility(View.VISIBLE);

                binding.ivLastSignInIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_apple));
                binding.tvLastSignInOption.setText(getString(R.string.continue_with_apple));
                binding.tvLastSignInLabel.setText(getString(R.string.last_signed_in_with_apple));
                binding.labelSignInWith.setVisibility(View.VISIBLE);

            } else if (lastLoginType != null && lastLoginType.equals("Google")) {
                binding.llPhone.setVisibility(View.GONE);
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLoggedInGoogle.setVisibility(View.GONE);
                binding.tvLastSignInLabel.setVisibility(View.VISIBLE);
                binding.llLastSignIn.setVisibility(View.VISIBLE);

                binding.llGoogleSignIn.setVisibility(View.VISIBLE);
                binding.llAppleSignIn.setVisibility(View.GONE);

                binding.ivSignInOption.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_apple));
                binding.tvSignInOption.setText(getString(R.string.sign_in_with_apple));

                binding.ivLastSignInIcon.setBackground(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_google));
                binding.tvLastSignInOption.setText(getString(R.string.continue_with_google));
                binding.tvLastSignInLabel.setText(getString(R.string.last_signed_in_with_google));
                binding.labelSignInWith.setVisibility(View.VISIBLE);
            } else if (lastLoginType != null && lastLoginType.equals("Phone")) {
                binding.tvLoggedInPhone.setVisibility(View.GONE);
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLoggedInGoogle.setVisibility(View.GONE);

                binding.llGoogleSignIn.setVisibility(View.GONE);
                binding.llAppleSignIn.setVisibility(View.GONE);
                binding.labelSignInWith.setVisibility(View.GONE);
            }
        } else if (TenantConfig.getTenantLoginOptions().equals(TenantLoginOptions.GoogleOnly.name())) {
            binding.llPhone.setVisibility(View.GONE);
            binding.signInOptions.setVisibility(View.VISIBLE);
            binding.labelSignInWith.setVisibility(View.GONE);
            binding.llAppleSignIn.setVisibility(View.GONE);
            if (lastLoginType != null && lastLoginType.equals("Google")) {
                binding.labelSignInWith.setVisibility(View.GONE);
                binding.signInOptions.setVisibility(View.GONE);
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLoggedInGoogle.setVisibility(View.GONE);
                binding.tvLastSignInLabel.setVisibility(View.GONE);
                binding.llLastSignIn.setVisibility(View.VISIBLE);

                binding.llGoogleSignIn.setVisibility(View.GONE);

                binding.ivLastSignInIcon.setBackground(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_google));
                binding.tvLastSignInOption.setText(getString(R.string.continue_with_google));
            }
        } else if (TenantConfig.getTenantLoginOptions().equals(TenantLoginOptions.AppleOnly.name())) {
            binding.llPhone.setVisibility(View.GONE);
            binding.signInOptions.setVisibility(View.VISIBLE);
            binding.labelSignInWith.setVisibility(View.GONE);
            binding.llGoogleSignIn.setVisibility(View.GONE);
            if (lastLoginType != null && lastLoginType.equals("Apple")) {
                binding.labelSignInWith.setVisibility(View.GONE);
                binding.signInOptions.setVisibility(View.GONE);
                binding.tvLoggedInApple.setVisibility(View.GONE);
                binding.tvLoggedInGoogle.setVisibility(View.GONE);
                binding.tvLastSignInLabel.setVisibility(View.GONE);
                binding.llLastSignIn.setVisibility(View.VISIBLE);

                binding.llGoogleSignIn.setVisibility(View.GONE);

                binding.ivLastSignInIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_apple));
                binding.tvLastSignInOption.setText(getString(R.string.continue_with_apple));
            }

        }


        // Starts phone login, or username and password login for the GlobalLabs tenant;
        // attemptLogin validates before it calls the presenter.
        binding.continueButton.setOnClickListener(v -> attemptLogin());
        // When Google was the last sign-in, this button offers Apple instead
        binding.llGoogleSignIn.setOnClickListener(view1 -> {
            // Trace: last "Google" means this button offers Apple, and isDifferentLogin("Apple",
            // "Google") is true, so the confirmation shows first. Last "Apple" or "Phone" leads to
            // Google, again behind the confirmation. No recorded login goes straight to Google.
            if (lastLoginType != null) {
                if (lastLoginType.equals("Google")) {
                    if (isDifferentLogin("Apple", lastLoginType)) {
                        showAlertDifferentLogin("Apple");
                    } else {
                        makeAppleSignIn();
                    }
                } else {
                    if (isDifferentLogin("Google", lastLoginType)) {
                        showAlertDifferentLogin("Google");
                    } else {
                        makeGoogleSignIn();
                    }
                }
            } else {
                makeGoogleSignIn();
            }
        });
        // With no recorded login isDifferentLogin returns false, so Apple starts directly. A
        // different recorded provider first shows the confirmation.
        binding.llAppleSignIn.setOnClickListener(view1 -> {
            if (isDifferentLogin("Apple", lastLoginType)) {
                showAlertDifferentLogin("Apple");
            } else {
                makeAppleSignIn();
            }
        });

        // Only a last type of exactly "Apple" picks Apple; null and every other value fall through
        // to Google.
        binding.llLastSignInBtn.setOnClickListener(view1 -> {
            if (lastLoginType != null && lastLoginType.equals("Apple")) {
                makeAppleSignIn();
            } else {
                makeGoogleSignIn();
            }
        });
        // Stays null when there is no context, and in that case null is what setPushToken
        // receives.
        String deviceServiceType = null;
        if (getContext() != null) {
            deviceServiceType = App.getDeviceServiceType();
            mSettingsHelper.setMobileServices(deviceServiceType);
        }

        // Requests email, profile, ID and an ID token for the web client id. handleSignInResult
        // reads these values from the returned account and passes them on.
        if (!TenantConfig.getTenantLoginOptions().equals(TenantLoginOptions.Phone.name())) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestId()
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);

        }

        // The push token is handed over before onLoginInit, so it is already set when the
        // presenter starts its login flow.
        mLoginPresenter.setPushToken(deviceServiceType, getContext());
        mLoginPresenter.onLoginInit();

        // Fills the three placeholders of the format string, then makeLinks turns each Pair's
        // first string, wherever it appears in that text, into a link that opens the tenant's URL
        // for it.
        binding.tvTermsPolicy.setText(getString(R.string.label_terms_privacy_policy,
                getString(R.string.label_terms_and_conditions),
                getString(R.string.privacy_policy),
                getString(R.string.label_community_guidelines)));
        TextViewSpanUtil.makeLinks(binding.tvTermsPolicy,
                new Pair<>(getString(R.string.label_terms_and_conditions), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String website = mTenantConfigurationHelper.getTermsAndConditionsUrl(getApplicationContext());
                        launchUrl(website, R.string.terms_and_conditions);
                    }
                }),
                new Pair<>(getString(R.string.privacy_policy), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String website = mTenantConfigurationHelper.getPrivacyPolicyUrl(getApplicationContext());
                        launchUrl(website, R.string.privacy_policy);
                    }
                }),
                new Pair<>(getString(R.string.community_standards), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String website = mTenantConfigurationHelper.getCommunityGuidelinesUrl(getApplicationContext());
                        launchUrl(website, R.string.community_standards);
                    }
                }));

    }

    /**
     * Asks for confirmation before switching to a provider other than the last one. Continue
     * starts the named provider; any name other than "Google" or "Apple" does nothing, and Cancel
     * only closes the dialog.
     */
    private void showAlertDifferentLogin(String loginOption) {
        CustomDialog.newBuilder(getActivity())
                .setTitle(R.string.new_sign_in)
                .setMessage(R.string.new_sign_in_alert_message)
                .setPositiveButton(R.string.label_continue, (dialog) -> {
                            if (loginOption.equals("Google")) {
                                makeGoogleSignIn();
                            } else if (loginOption.equals("Apple")) {
                                makeAppleSignIn();
                            }
                        }
                )
                .setNegativeButton(R.string.cancel, DialogFragment::dismiss)
                .show();
    }

    /**
     * Null last type counts as not different, so a first login never triggers the dialog. For
     * example, ("Apple", "Google") gives true and ("Google", "Google") gives false.
     */
    private boolean isDifferentLogin(String loginOption, String lastLoginType) {
        if (lastLoginType != null) {
            return !lastLoginType.equals(loginOption);
        }
        return false;
    }

    /**
     * If a cached account exists and has expired, the sign-in intent starts at once. In every
     * other case, no account or one still valid, the client signs out first so the chooser is
     * shown again. Either way the result comes back through onActivityResult with RC_SIGN_IN.
     */
    private void makeGoogleSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(requireContext());
        if (account != null && account.isExpired()) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            mGoogleSignInClient.signOut().addOnCompleteListener((bTask) -> {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            });
        }
    }

    /**
     * Any current Firebase user is signed out first, so the result always comes from a fresh Apple
     * flow. The provider asks for the email and name scopes.
     */
    private void makeAppleSignIn() {
        mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() != null) {
            mAuth.signOut();
        }
        OAuthProvider.Builder provider = OAuthProvider.newBuilder("apple.com");

        List<String> scopes =
                new ArrayList<String>() {{
                    add("email");
                    add("name");
                }};

        provider.setScopes(scopes);
        // A non-null task means an earlier provider sign-in is still pending; the code finishes
        // that one instead of starting a new flow.
        Task<AuthResult> pendingResultTask = mAuth.getPendingAuthResult();
        if (pendingResultTask != null) {

            // There's something already here! Finish the sign-in for your user.
            pendingResultTask
                    .addOnSuccessListener(
                            authResult -> {
                                Timber.tag("TAG").d("checkPending:onSuccess:%s", authResult);
                                AuthCredential authCredential = authResult.getCredential();

                                // The cast assumes the credential from this provider is an
                                // OAuthCredential. Without a credential the token stays null, and
                                // then nothing further happens below.
                                String token = authCredential != null
                                        ? ((OAuthCredential) authCredential).getIdToken() : null;

                                // Email stays empty when it is null or ends with "appleid.com";
                                // only other addresses are passed on.
                                String email = "";
                                if (authResult.getUser().getEmail() != null &&
                                        !authResult.getUser().getEmail().endsWith("appleid.com")) {
                                    email = authResult.getUser().getEmail();
                                }

                                // The display name is split on single spaces. "Ann Lee Smith"
                                // gives given "Ann" and family "Lee", with later parts dropped;
                                // "Ann" gives an empty family name; no display name leaves all
                                // three empty.
                                String familyName = "";
                                String givenName = "";
                                String displayName = "";
                                if (authResult.getUser().getDisplayName() != null &&
                                        !authResult.getUser().getDisplayName().isEmpty()) {
                                    displayName = authResult.getUser().getDisplayName();
                                    String[] fullName = authResult.getUser().getDisplayName().split(" ");
                                    if (fullName.length > 0) {
                                        givenName = fullName[0];
                                        if (fullName.length > 1) {
                                            familyName = fullName[1];
                                        }
                                    }
                                }

                                Timber.tag("TAG").d("activitySignIn:IDToken received:%s", token != null);
                                if (token != null) {
                                    try {
                                        // decoded returns the token's "sub" claim, which is sent
                                        // as the social id. It is empty only on the
                                        // UnsupportedEncodingException path, and any other
                                        // exception is caught below and logged, so no login
                                        // request is made.
                                        String socialNumber = decoded(token);
                                        if (!socialNumber.isEmpty()) {
                                            attemptGoogleAppleSignIn(socialNumber, token,
                                                    LogInProvider.Apple.name(), email, givenName,
                                                    familyName, displayName);
                                        }

                                    } catch (Exception e) {
                                        Timber.d("Apple Sign In Error == %s", e.getMessage());
                                    }
                                }

                            })
                    .addOnFailureListener(
                            e -> {
                                // Handle failure.
                                Timber.tag("TAG").w(e, "checkPending:onFailure");
                            });
        } else {
            // There's no pending result
            Timber.tag("TAG").d("pending: null");
            // The provider flow runs in the host activity. This branch needs a non-null credential
            // before it reads the token, while the pending branch above goes on with a null one.
            mAuth.startActivityForSignInWithProvider(requireActivity(), provider.build())
                    .addOnSuccessListener(
                            authResult -> {
                                // Sign-in successful!
                                Timber.tag("TAG").d("activitySignIn:onSuccess:%s", authResult.getUser());
                                AuthCredential authCredential = authResult.getCredential();

                                if (authCredential != null) {
                                    String token = ((OAuthCredential) authCredential).getIdToken();
                                    Timber.tag("TAG").d("activitySignIn:IDToken received:%s", token != null);
                                    String email = "";
                                    if (authResult.getUser().getEmail() != null &&
                                            !authResult.getUser().getEmail().endsWith("appleid.com")) {
                                        email = authResult.getUser().getEmail();
                                    }
                                    String familyName = "";
                                    String givenName = "";
                                    String displayName = "";
                                    if (authResult.getUser().getDisplayName() != null &&
                                            !authResult.getUser().getDisplayName().isEmpty()) {
                                        displayName = authResult.getUser().getDisplayName();
                                        String[] fullName = authResult.getUser().getDisplayName().split(" ");
                                        if (fullName.length > 0) {
                                            givenName = fullName[0];
                                            if (fullName.length > 1) {
                                                familyName = fullName[1];
                                            }
                                        }
                                    }
                                    if (token != null) {
                                        try {
                                            String socialNumber = decoded(token);
                                            if (!socialNumber.isEmpty()) {
                                                attemptGoogleAppleSignIn(socialNumber, token,
                                                        LogInProvider.Apple.name(), email, givenName,
                                                        familyName, displayName);
                                            }

                                        } catch (Exception e) {
                                            Timber.d("Apple Sign In Error == %s", e.getMessage());
                                        }
                                    }
                                }

                            })
                    .addOnFailureListener(
                            e -> {
                                // Sign-in failed. Handle error.
                                Timber.tag("TAG").w(e, "activitySignIn:onFailure");
                            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Google request code is handled; all other results go no further than the
        // superclass.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in did not succeed. On success the account id
     * becomes the social id and the ID token goes with it; names are split the same way as for
     * Apple, and the full display name is passed unchanged.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                String email = account.getEmail();
                String fullName = account.getDisplayName();
                String familyName = "";
                String givenName = "";
                if (fullName != null && !fullName.isEmpty()) {
                    String[] name = fullName.split(" ");
                    if (name.length > 0) {
                        givenName = name[0];
                        if (name.length > 1) {
                            familyName = name[1];
                        }
                    }
                }

                attemptGoogleAppleSignIn(account.getId(), account.getIdToken(),
                        LogInProvider.Google.name(), email, givenName, familyName, fullName);
            }

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            if (12501 == e.getStatusCode()) {
                Timber.tag("TAG").w("signInResult:Google sign in cancelled = %s", e.getStatusCode());
            } else {
                Timber.tag("TAG").w("signInResult:Google sign in failed = %s", e.getStatusCode());
            }
        }
    }

    /**
     * The GlobalLabs tenant only needs the social id and provider type, with the username,
     * password, country code and number left empty. Other tenants ask for the registration status
     * with the device service type, token and profile fields, and empty phone fields.
     */
    private void attemptGoogleAppleSignIn(String socialNumber, String token, String type, String email, String givenName,
                                          String familyName, String fullName) {
        if (TenantConfig.isGlobalLabsTenant()) {
            mLoginPresenter.requestCreateGlobalLabsUserRegistration("", "", "",
                    "", socialNumber,
                    type);
        } else {
            String deviceServiceType = App.getDeviceServiceType();
            mLoginPresenter.requestCellphoneNumberRegistrationStatus("",
                    "", deviceServiceType, socialNumber, type,
                    token, email, givenName, familyName, fullName);
        }
    }


    /**
     * The host must implement the listener; otherwise attach fails at once with a RuntimeException
     * instead of failing later on a null listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * hide() rather than dismiss() is used here because onDestroy, which runs before this, has
     * already dismissed the progress dialog. Dropping both references lets a new dialog be created
     * if the fragment is attached again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

        if (mProgressBar != null) {
            mProgressBar.hide();
            mProgressBar = null;
        }

        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
    }

    /**
     * Run when the presenter calls setupLoginView. It reports the screen view (an onboarding
     * variant when launched from onboarding), shows the host's skip layout, and wires validation
     * for the input fields.
     */
    private void initLoginView() {
        if (analyticsTracker != null) {
            if (mLaunchedFromOnboarding) {
                analyticsTracker.sendScreenOnboardingConnectLogin();
            } else {
                analyticsTracker.sendScreenLogin();
            }
        }

        mListener.showSkipLayout(true);
        // Resetting first and then turning on auto-detection lets the picker replace the default
        // with a detected country.
        binding.countryCodePicker.resetToDefaultCountry();
        binding.countryCodePicker.setAutoDetectedCountry(true);

        if (TenantConfig.isGlobalLabsTenant()) {
            binding.usernameInputLayout.setVisibility(View.VISIBLE);
            binding.passwordInputLayout.setVisibility(View.VISIBLE);
            // The GlobalLabs tenant gets username and password fields, each validated when it
            // loses focus.
            binding.usernameEditText.setOnFocusChangeListener((view1, b) -> {
                if (!b) {
                    validateUsername();
                }
            });

            binding.passwordEditText.setOnFocusChangeListener((view1, b) -> {
                if (!b) {
                    validatePassword();
                }
            });
        } else {
            binding.usernameInputLayout.setVisibility(View.GONE);
            binding.passwordInputLayout.setVisibility(View.GONE);
        }

        // The watcher validates on every keystroke, and the focus listener below validates again
        // when the field is left.
        binding.phoneEditText.addTextChangedListener(new CustomLoginTextWatcher(binding.phoneEditText));

        binding.phoneEditText.setOnFocusChangeListener((view12, b) -> {
            if (!b) {
                // Despite its name, this holds the picker's country name code, which
                // validatePhoneNumber uses as the region.
                String phoneNumber = binding.countryCodePicker.getSelectedCountryNameCode();
                String cellNumber = binding.phoneEditText.getEditableText().toString();
                validatePhoneNumber(phoneNumber, cellNumber);
            }
        });

        // The end icon opens a dialog whose HTML string is converted into a Spanned before it is
        // shown.
        binding.phoneInputLayout.setEndIconOnClickListener(view13 -> {
            Spanned spanned = SpanUtil.htmlSpanned(getString(R.string.phone_motivation));
            showAlertDialog(getString(R.string.title_why_phone_number), spanned);
        });
    }

    /**
     * Safe to call more than once; without arguments the fields keep their current values, false
     * and 0 at first.
     */
    private void getFragmentArguments() {
        if (getArguments() != null) {
            mLaunchedFromOnboarding = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
            selectedTabId = getArguments().getInt(LoginActivity.SELECTED_TAB, 0);
        }
    }

    /**
     * The region name code is used to validate, while the dialing code from getSelectedCountryCode
     * is what goes to the presenter. The phone number is validated for every tenant, including
     * GlobalLabs.
     */
    public void attemptLogin() {
        String countryCode;
        String phoneNumber;

        phoneNumber = binding.phoneEditText.getEditableText().toString();
        countryCode = binding.countryCodePicker.getSelectedCountryNameCode();

        if (TenantConfig.isGlobalLabsTenant()) {
            // Short-circuit order: when the username is empty the password is not checked, so only
            // the username error shows.
            if (!validateUsername() || !validatePassword()) {
                return;
            }
        }

        if (!validatePhoneNumber(countryCode, phoneNumber)) {
            return;
        }

        if (TenantConfig.isGlobalLabsTenant()) {
            String userName = "";
            String password = "";

            userName = binding.usernameEditText.getEditableText().toString();
            password = binding.passwordEditText.getEditableText().toString();
            // The social id is empty and the provider is Phone, so the presenter treats this as a
            // phone login with credentials.
            mLoginPresenter.requestCreateGlobalLabsUserRegistration(userName, password,
                    binding.countryCodePicker.getSelectedCountryCode(),
                    phoneNumber, "", LogInProvider.Phone.name());
        } else {
            String deviceServiceType = App.getDeviceServiceType();
            mLoginPresenter.requestCellphoneNumberRegistrationStatus(binding.countryCodePicker.getSelectedCountryCode(),
                    binding.phoneEditText.getEditableText().toString(), deviceServiceType,
                    "", LogInProvider.Phone.name(), "", "", "",
                    "", "");
        }
    }

    /**
     * Splits a JWT on dots and decodes the second part as JSON to read "sub". For "a.b.c" the
     * payload comes from "b". A token with fewer than two parts, bad Base64 or a missing "sub"
     * throws out of this method. The header and body are also written to the debug log.
     */
    public String decoded(String JWTEncoded) throws Exception {
        try {
            String[] split = JWTEncoded.split("\\.");
            Log.d("JWT_DECODED", "Header: " + getJson(split[0]));
            Log.d("JWT_DECODED", "Body: " + getJson(split[1]));


            final String body = getJson(split[1]);
            final JSONObject jsonObject = new JSONObject(body);
            return jsonObject.getString("sub");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private String getJson(String strEncoded) throws UnsupportedEncodingException {
        // URL_SAFE accepts the '-' and '_' characters used in JWT parts.
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Only the phone field is watched; any other EditText id falls through the switch and is
     * ignored.
     */
    class CustomLoginTextWatcher implements TextWatcher {

        private final EditText editText;

        CustomLoginTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * Validates on each change using the current picker region, so errors show and clear while
         * typing.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (editText.getId()) {
                case R.id.phone_edit_text:
                    String cellNumber = binding.phoneEditText.getEditableText().toString();
                    validatePhoneNumber(binding.countryCodePicker.getSelectedCountryNameCode(), cellNumber);
                    break;
            }
        }
    }

    /**
     * Only emptiness is checked. On success the error is cleared, and if the layout has exactly
     * two children the second is hidden.
     */
    public boolean validateUsername() {
        String username = binding.usernameEditText.getEditableText().toString();

        if (TextUtils.isEmpty(username)) {
            binding.usernameInputLayout.setErrorEnabled(true);
            binding.usernameInputLayout.setError(getString(R.string.username_validation_message));
            return false;
        } else {
            binding.usernameInputLayout.setErrorEnabled(false);
            binding.usernameInputLayout.setError(null);

            if (binding.usernameInputLayout.getChildCount() == 2) {
                binding.usernameInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }

        return true;
    }

    /**
     * The same rule as validateUsername, applied to the password field.
     */
    public boolean validatePassword() {
        String password = binding.passwordEditText.getEditableText().toString();

        if (TextUtils.isEmpty(password)) {
            binding.passwordInputLayout.setErrorEnabled(true);
            binding.passwordInputLayout.setError(getString(R.string.password_validation_message));
            return false;
        } else {
            binding.passwordInputLayout.setErrorEnabled(false);
            binding.passwordInputLayout.setError(null);

            if (binding.passwordInputLayout.getChildCount() == 2) {
                binding.passwordInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }

        return true;
    }

    /**
     * Empty region or number fails at once. Otherwise libphonenumber parses the number for the
     * region and checks that it is valid there. A parse error, or a fragment that is not added,
     * leaves the result false and shows the invalid-number error.
     */
    @Override
    public boolean validatePhoneNumber(String countryCode, String cellPhoneNumber) {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(cellPhoneNumber)) {
            binding.phoneInputLayout.setErrorEnabled(true);
            binding.phoneInputLayout.setError(getString(R.string.cell_number_validation_message));
            return false;
        }

        boolean isValidPhoneNumber = false;
        try {
            if (isAdded() && requireContext() != null) {
                // A new PhoneNumberUtil is created on every call, including each keystroke from
                // the watcher.
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(requireContext());
                isValidPhoneNumber = phoneNumberUtil.isValidNumberForRegion(
                        phoneNumberUtil.parse(cellPhoneNumber, countryCode), countryCode);
            }
        } catch (NumberParseException pe) {
            FileLog.e("Unable to parse phone number: {}", pe.getMessage(), pe);
        }

        if (!isValidPhoneNumber) {
            binding.phoneInputLayout.setErrorEnabled(true);
            if (getContext() != null) {
                binding.phoneInputLayout.setError(getString(R.string.label_validation_cellphone_number_invalid));
            }
            return false;
        } else {
            binding.phoneInputLayout.setErrorEnabled(false);
            binding.phoneInputLayout.setError(null);

            // When the number is valid and the field text is exactly 9 characters long, the
            // keyboard is closed.
            if (getContext() != null &&
                    binding.phoneEditText.getEditableText().toString().length() == 9) {
                Utils.hideKeyboard(requireActivity());
            }

            if(binding.phoneInputLayout.getChildCount() == 2) {
                binding.phoneInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }

        return true;
    }

    @Override
    public void showProgressDialog() {
        // Built once with a style, a message and no cancel on outside touch; later calls only show
        // it again.
        if (mProgressBar == null) {
            mProgressBar = new ProgressDialog(getContext(), R.style.CircularProgressDialogFabrik);
            mProgressBar.setCanceledOnTouchOutside(false);
            mProgressBar.setMessage(getString(R.string.please_wait));
        }
        mProgressBar.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressBar != null) {
            // hide() keeps the instance so the next showProgressDialog reuses it.
            mProgressBar.hide();
        }
    }

    /**
     * The presenter's subscriptions live in the host's container, so they follow the activity
     * rather than this fragment. This throws if called after onDetach.
     */
    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mListener.getCompositeSubscription();
    }

    @Override
    public void showAlertDialog(String title, CharSequence message) {
        CustomDialog.newBuilder(getActivity())
                .setTitle(title)
                .setMessage(message.toString())
                .setPositiveButton(R.string.ok, DialogFragment::dismiss)
                .show();
    }

    /**
     * Username, password and token are added only for the GlobalLabs tenant; the number,
     * onboarding flag and tab are always added.
     */
    @Override
    public void navigateToOtpView(String completePhoneNumber, String username,
                                  String password, String token) {
        Intent intent = new Intent(getActivity(), OtpActivity.class);
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", completePhoneNumber);

        if (TenantConfig.isGlobalLabsTenant()) {
            intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.USERNAME", username);
            intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.PASSWORD", password);
            intent.putExtra("za.co.immedia.alchemy.ui.register.OtpFragment.extra.TOKEN", token);
        }

        intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", mLaunchedFromOnboarding);
        intent.putExtra(LoginActivity.SELECTED_TAB, selectedTabId);

        startActivity(intent);
    }

    /**
     * The short form for callers without credentials: the number plus the onboarding flag and tab.
     */
    @Override
    public void navigateToOtpView(String completePhoneNumber) {
        Intent intent = new Intent(getActivity(), OtpActivity.class);
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", completePhoneNumber);
        intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", mLaunchedFromOnboarding);
        intent.putExtra(LoginActivity.SELECTED_TAB, selectedTabId);

        startActivity(intent);
    }

    @Override
    public void navigateToHomeView() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes the login activities, so Back from home cannot return
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Hides the skip layout and swaps in RegisterFragment in the host's container. Phone logins
     * use the short factory; Google and Apple logins also pass the email and name fields.
     */
    @Override
    public void navigateToRegisterView(String countryCode, String cellNumber,
                                       String username, String password,
                                       String token, String loginProvider,
                                       String email, String firstName,
                                       String lastName, String fullName) {
        mListener.showSkipLayout(false);
        if (loginProvider.equals(LogInProvider.Phone.name())) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_settings_container,
                            RegisterFragment.newInstance(countryCode, cellNumber, username,
                                    password, token, loginProvider, mLaunchedFromOnboarding))
                    .commit();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_settings_container,
                            RegisterFragment.newInstance(countryCode, cellNumber, username,
                                    password, token, loginProvider, mLaunchedFromOnboarding,
                                    email, firstName, lastName, fullName))
                    .commit();
        }
    }

    @Override
    public void navigateToTermsAndCondition() {

    }

    @Override
    public void userExistStatus(String countryCode, String cellPhoneNumber,
                                Boolean userExist) {

    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        // getString needs an attached fragment, so errors that arrive after detach are dropped.
        if (!isAdded()) {
            return;
        }
        String alertTitle = getString(R.string.error);
        String errorMessage = getString(R.string.error_general);
        // The throwable's own message wins when non-empty; otherwise the generic error text is
        // shown.
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            errorMessage = throwable.getMessage();
        }

        showDialog(alertTitle, errorMessage);
    }

    /**
     * Called back by the presenter; the phone and credential fields are wired only from here.
     */
    @Override
    public void setupLoginView() {
        initLoginView();
    }

    /**
     * The stored value is what onViewCreated reads as lastLoginType the next time the view is
     * created.
     */
    @Override
    public void setLoginType(String loginType) {
        AppHelper.getInstance().setLastLoginType(loginType, requireContext());
    }

    /**
     * The host activity implements this; onAttach rejects any context that does not.
     */
    public interface OnFragmentInteractionListener {
        void changeTitle(String title);

        CompositeSubscription getCompositeSubscription();

        void onFragmentInteraction(Uri uri);

        void showSkipLayout(boolean show);
    }
}
