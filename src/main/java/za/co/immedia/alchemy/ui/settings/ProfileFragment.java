/*
 * Shows and edits the signed-in user's profile: name, email, phone number with a country picker,
 * profile image, and a list of extra fields drawn by the injected adapter. The injected presenter
 * does the loading and saving and calls back through the ProfileView methods. setProfile stores
 * the loaded values in the m-prefixed fields, and the text watchers compare the edit fields
 * against those values to show or hide the Save menu item. Saving checks the email (when the
 * tenant requires it), the required adapter fields and the phone number, then passes everything to
 * the presenter. Image picks and OTP phone verification come back through onActivityResult under
 * request codes 6 and 1001. When a news publication name is configured, an activity-scoped
 * CosmosViewModel refreshes and updates the stored Cosmos user.
 */
package za.co.immedia.alchemy.ui.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.GlideApp;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.cosmos.helper.CosmosWidgetHelper;
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel;
import za.co.immedia.alchemy.databinding.FragmentProfileBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ProfileModule;
import za.co.immedia.alchemy.di.interfaces.DaggerProfileComponent;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.remote.model.auth.ResetPasswordResponse;
import za.co.immedia.alchemy.remote.model.news.CosmosUpdateNamesRequest;
import za.co.immedia.alchemy.remote.model.news.NewsLetterProfileResponse;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.ui.SpanUtil;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.helper.FileUtils;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.CosmosUser;
import za.co.immedia.helperkit.model.LogInProvider;
import za.co.immedia.helperkit.model.UserMeResponse;

/**
 * Implements ProfileAdapter.OnFieldChangedListener so the adapter's extra fields can toggle the
 * Save item. The listener is attached in onResume, not at injection.
 */
public class ProfileFragment extends BaseFragment implements ProfileView, ProfileAdapter.OnFieldChangedListener {

    /**
     * Filled by the Dagger component built in onCreate, like the adapter below. Neither can be
     * used before that inject call runs.
     */
    @Inject
    ProfilePresenter mProfilePresenter;

    @Inject
    ProfileAdapter mProfileAdapter;

    /**
     * Created lazily by showProgressBar, reused on later calls, and released in onDestroy.
     */
    ProgressDialog mProgressDialog;
    /**
     * URL of the last image uploaded from this screen, set by setProfileImage and sent with every
     * profile save. It stays null until such an upload completes.
     */
    String mProfileImageUrl;
    /**
     * Last name, email and phone values loaded by setProfile. The text watchers compare the edit
     * fields against these to decide whether anything has changed.
     */
    String mFullName;
    String mEmailAddress;
    String mCountryCode;
    String mCellPhoneNumber;
    /**
     * Assigned only in initViewModel, so it stays null when no news publication name is
     * configured. updateCosmosProfileData checks for that case.
     */
    CosmosViewModel cosmosViewModel;
    /**
     * Set from the loaded profile and set to true after a successful OTP result. It decides which
     * end icon and which dialog the phone field shows.
     */
    Boolean isPhoneVerified = false;
    private ActivityResultLauncher<Intent> pickProfileImageLauncher;
    private FragmentProfileBinding binding;

    public ProfileFragment() {

    }

    /**
     * Takes no arguments. All profile data arrives through the presenter callbacks after the view
     * is created.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu exists so Save can be shown, but it starts hidden. The text watchers
        // and onFieldChanged reveal it once something changes.
        setHasOptionsMenu(true);
        setMenuVisibility(false);

        //noinspection ConstantConditions
        DaggerProfileComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);

        // Registered in onCreate because AndroidX requires activity-result launchers to be
        // registered before the fragment starts. The callback previews the picked image,
        // compresses it, and uploads the compressed copy as JPEG.
        pickProfileImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        Uri imageUri = data.getData();
                        // An OK result that carries no image URI is treated as a failure and
                        // returns before any preview or upload.
                        if (imageUri == null) {
                            Toast.makeText(getApplicationContext(), R.string.something_went_wrong_retry, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The preview is drawn straight from the local URI as a circle, before the
                        // upload result is known.
                        GlideApp.with(binding.profileImage)
                                .load(imageUri)
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.profileImage);

                        // The presenter receives the compressed file's path, not the original URI,
                        // and the MIME type is fixed to image/jpeg.
                        String srcPath = Utils.compressImage(imageUri.toString(), getApplicationContext());
                        mProfilePresenter.handleUpdateProfileImage(srcPath, "image/jpeg");
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because every view callback below dereferences it. Presenter callbacks
        // therefore rely on arriving after onCreateView.
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once here. The email end-icon lambda captures this value, so later changes to the
        // tenant setting are not seen by it.
        boolean emailRequired = TenantConfig.isEmailRequired();

        // Asks the presenter to start loading the profile before the list and listeners are wired
        // up.
        mProfilePresenter.initProfileView();
        setMenuVisibility(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mProfileAdapter);

        // The phone end icon behaves by case. Phone-login users, or a missing user, see the phone
        // motivation text. Other users whose typed number equals the saved one see either the
        // verified notice or, if the number is valid for the region, an offer to send an OTP. An
        // edited or never-saved number shows the optional-phone explanation.
        binding.phoneInputLayout.setEndIconOnClickListener(view1 -> {
            ApplicationUser user = mUserAccountInteractor.getUser();

            if (user != null && !user.loginProvider.equals(LogInProvider.Phone.name())) {
                if (mCellPhoneNumber != null && mCellPhoneNumber.equals(binding.phoneEditText.getEditableText().toString())) {
                    if (isPhoneVerified) {
                        showAlertDialog(getString(R.string.label_phone_number_verification), getString(R.string.phone_number_verified));
                    } else {
                        if (validateCellPhoneNumber(binding.countryCodePicker.getSelectedCountryNameCode(),
                                binding.phoneEditText.getEditableText().toString())) {
                            // The dialing code and local number are joined with no separator or
                            // plus sign. For example, code 1 and 5550100 give 15550100.
                            showPhoneVerificationAlert(binding.countryCodePicker.getSelectedCountryCode() +
                                    binding.phoneEditText.getEditableText().toString());
                        }
                    }
                } else {
                    Spanned spanned = SpanUtil.htmlSpanned(getString(R.string.phone_number_optional_why));
                    showAlertDialog(getString(R.string.title_why_phone_number), spanned);
                }
            } else {
                Spanned spanned = SpanUtil.htmlSpanned(getString(R.string.phone_motivation));
                showAlertDialog(getString(R.string.title_why_phone_number), spanned);
            }
        });

        // Only the required case changes the hint. Otherwise the layout keeps its own hint.
        if (emailRequired) binding.emailInputLayout.setHint(R.string.hint_email);

        binding.emailInputLayout.setEndIconOnClickListener(v -> {
            int stringRes = emailRequired ? R.string.email_required_mandatory_message : R.string.email_required_optional_message;
            showAlertDialog(getString(R.string.title_why_email), getString(stringRes));
        });

        binding.profileImage.setOnClickListener(v -> onImageClick());
        initMeControls();
        // An empty publication name skips the view model entirely, which leaves cosmosViewModel
        // null.
        if (!TenantConfig.getNewsPublicationName().equals("")){
            initViewModel();
        }
    }

    private void initViewModel() {
        // The view model is scoped to the activity, so other fragments of that activity share this
        // instance. The observers are tied to this fragment's view lifecycle.
        cosmosViewModel = new ViewModelProvider(requireActivity()).get(CosmosViewModel.class);
        cosmosViewModel.getUserMeResponse().observe(getViewLifecycleOwner(), this::onCosmosUserResponse);
        cosmosViewModel.getNewsLetterProfileResponse().observe(getViewLifecycleOwner(), this::onNewsLetterProfileResponse);
        cosmosViewModel.getUpdateProfileResponse().observe(getViewLifecycleOwner(), this::onUpdateProfileResponse);
        // Both requests need a non-empty stored access token. The newsletter request uses the
        // token held on the stored CosmosUser, not the access token.
        if (TenantConfig.isCosmosLoginEnabled() && !CosmosWidgetHelper.Companion.getAccessToken(requireContext()).isEmpty()){
            cosmosViewModel.userMe(CosmosWidgetHelper.Companion.getAccessToken(requireContext()));
            cosmosViewModel.getNewsLettersProfile(AppHelper.getInstance().getCosmosUser(requireContext()).getToken());
        }
    }

    /**
     * Stores the fetched response on the persisted CosmosUser, saves it, then hands the same
     * object to the adapter. A null response is ignored and nothing is saved.
     */
    private void onCosmosUserResponse(UserMeResponse userMeResponse) {
        if (userMeResponse != null) {
            CosmosUser cosmosUser = AppHelper.getInstance().getCosmosUser(requireContext());
            cosmosUser.setUserResponse(userMeResponse);
            AppHelper.getInstance().setCosmosUser(cosmosUser, requireContext());
            mProfileAdapter.setCosmosUser(cosmosUser);
        }
    }

    /**
     * Handles the request codes used by onImageClick (6) and navigateToOtpView (1001). Any other
     * outcome, including a cancelled pick or a non-OK OTP result, shows the retry toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            if (data != null && data.getData() != null) {
                final Uri u = data.getData();
                // The URI is resolved to a File so that Glide and compressImage can both work from
                // its absolute path.
                final File imageFile = FileUtils.getFile(getContext(), u);

                GlideApp.with(binding.profileImage)
                        .load(imageFile.getAbsolutePath())
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.profileImage);

                String srcPath = Utils.compressImage(imageFile.getAbsolutePath(), getApplicationContext());
                mProfilePresenter.handleUpdateProfileImage(srcPath, "image/jpeg");
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            // OtpActivity reports success through the isOtpVerified extra. A missing extra reads
            // as false and changes nothing.
            boolean hasVerified = data.getBooleanExtra("isOtpVerified", false);
            if (hasVerified) {
                isPhoneVerified = true;
                ApplicationUser user = mUserAccountInteractor.getUser();
                if (user != null) {
                    user.phoneNumberConfirmed = isPhoneVerified;
                    // The confirmed flag is written to the stored user so it persists beyond this
                    // fragment.
                    mUserAccountInteractor.updateUser(user);
                }
                showPhoneVerificationStatus(true);
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.something_went_wrong_retry, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a chooser for any openable image. The result arrives in onActivityResult with request
     * code 6.
     */
    public void onImageClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Image"), 6);
    }

    /** A field that was saved empty (null) and still is counts as unchanged. */
    private static boolean differs(EditText field, String saved) {
        return !field.getEditableText().toString().equals(saved == null ? "" : saved);
    }

    /**
     * Each of the three watchers recomputes Save visibility. It compares its own field against the
     * saved value and checks the other two fields through differs, so changing any one field is
     * enough, provided the required adapter fields are filled.
     */
    private void initMeControls() {
        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Save shows only when the email, name or phone differs from the last loaded value
                // and all required adapter fields are filled.
                boolean visible = (!editable.toString().equals(mEmailAddress)
                        || differs(binding.usernameEditText, mFullName)
                        || differs(binding.phoneEditText, mCellPhoneNumber))
                        && requiredFieldsPopulated();
                setMenuVisibility(visible);
            }
        });

        binding.usernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the other two watchers, this one keeps Save hidden while the name is
                // empty, even if the email or phone has changed.
                boolean visible = (!editable.toString().equals(mFullName)
                        || differs(binding.emailEditText, mEmailAddress)
                        || differs(binding.phoneEditText, mCellPhoneNumber))
                        && requiredFieldsPopulated() && editable.length() > 0;
                setMenuVisibility(visible);
            }
        });

        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final boolean visible = (!editable.toString().equals(mCellPhoneNumber)
                        || differs(binding.emailEditText, mEmailAddress)
                        || differs(binding.usernameEditText, mFullName))
                        && requiredFieldsPopulated();
                setMenuVisibility(visible);
                // Validation runs on every keystroke so the error text updates live. Its boolean
                // result is not used here.
                validateCellPhoneNumber(binding.countryCodePicker.getSelectedCountryNameCode(), editable.toString());

                // The icon shows the saved verification state only while the text equals the saved
                // number. Any edit switches to the info icon.
                if (editable.toString().equals(mCellPhoneNumber)) {
                    if (isPhoneVerified) {
                        showPhoneVerificationStatus(true);
                    } else {
                        showPhoneVerificationStatus(false);
                    }
                } else {
                    showPhoneInfo();
                }
            }
        });
    }

    /**
     * Puts a green verified icon or a red unverified icon in the phone field's end slot.
     * showPhoneInfo gives the neutral third state.
     */
    private void showPhoneVerificationStatus(boolean hasVerified) {
        if (hasVerified) {
            binding.phoneInputLayout.setEndIconDrawable(R.drawable.verified);
            binding.phoneInputLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.verified_green)));
        } else {
            binding.phoneInputLayout.setEndIconDrawable(R.drawable.unverified);
            binding.phoneInputLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.unverified_red)));
        }
    }

    private void showPhoneInfo() {
        binding.phoneInputLayout.setEndIconDrawable(R.drawable.ic_info_24dp);
        binding.phoneInputLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_on_surface_variant)));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // The inflated menu holds menu_save, which the visibility calls throughout this class show
        // and hide.
        menuInflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Returns true for Save even when a later check blocks the update, so the click counts as
     * handled. Only a failed required-email check returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            if (TenantConfig.isEmailRequired()) {
                // The email is checked only when the tenant requires it. Otherwise whatever email
                // text is present is sent as is.
                if (!validateEmailError(binding.emailEditText)) {
                    return false;
                }
            }

            // A required adapter field whose value is null, an empty string or -1 fails here, and
            // the required-fields toast is shown instead of saving.
            if (requiredFieldsPopulated()) {
                final String email = binding.emailEditText.getEditableText().toString();
                final String fullName = binding.usernameEditText.getEditableText().toString();
                final String countryCode = binding.countryCodePicker.getSelectedCountryCode();
                final String cellPhoneNumber = binding.phoneEditText.getEditableText().toString();

                ApplicationUser user = mUserAccountInteractor.getUser();
                if (user != null) {
                    // Non-phone logins can edit the number, so it must pass validation. An invalid
                    // number stops the save, and its error is shown on the field.
                    if (!user.loginProvider.equals(LogInProvider.Phone.name())) {
                        if (validateCellPhoneNumber(binding.countryCodePicker.getSelectedCountryNameCode(), cellPhoneNumber)) {
                            String countryCodeToSend;
                            // With no phone number, the country code is sent empty too, so the
                            // number and code are cleared together.
                            if (cellPhoneNumber.isEmpty()) {
                                countryCodeToSend = "";
                            } else {
                                countryCodeToSend = countryCode;
                            }
                            mProfilePresenter.handleUpdateProfile(email, fullName, cellPhoneNumber, countryCodeToSend, mProfileImageUrl,
                                    mProfileAdapter.getProfileFieldItems(), user.loginProvider);
                        }
                    } else {
                        // Phone-login users cannot edit the number, so it is sent without
                        // validation along with the picker's code.
                        mProfilePresenter.handleUpdateProfile(email, fullName, cellPhoneNumber, countryCode, mProfileImageUrl,
                                mProfileAdapter.getProfileFieldItems(), user.loginProvider);
                    }
                }
                // Save is hidden after any attempt, including one the phone check stopped. The
                // next edit brings it back.
                setMenuVisibility(false);
            } else {
                Toast.makeText(getContext(), R.string.toast_required_fields_message, Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return false;
    }

    /**
     * The positive button asks the presenter to request an OTP for the joined number, passing the
     * device service type.
     */
    private void showPhoneVerificationAlert(String phoneNumberWithCountryCode) {
        CustomDialog.newBuilder(getActivity())
                .setTitle(getString(R.string.label_phone_number_verification))
                .setMessage(getString(R.string.phone_number_unverified))
                .setPositiveButton(R.string.verify_phone_number,
                        dialog -> mProfilePresenter.requestOtpConfirmPhone(phoneNumberWithCountryCode, App.getDeviceServiceType()))
                .setNegativeButton(R.string.cancel, DialogFragment::dismiss)
                .show();
    }

    /*
    ProfileView Implementations
     */
    @Override
    public CompositeSubscription getCompositeSubscription() {
        return new CompositeSubscription();
    }

    /**
     * The cached values are assigned before setText, so the watchers fired by setText compare the
     * fields against the new values. Together with the final hide, this leaves Save hidden after a
     * load.
     */
    @Override
    public void setProfile(String fullName, String cellNumber, String countryCode, Boolean phoneNumberConfirmed,
                           String emailAddress, String profileImageUrl, boolean isRegisteredForPush, boolean showPhoneVerification) {
        GlideApp.with(binding.profileImage)
                .load(profileImageUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.profileImage);

        mFullName = fullName;
        mCountryCode = countryCode;
        mEmailAddress = emailAddress;
        mCellPhoneNumber = cellNumber;
        isPhoneVerified = phoneNumberConfirmed;

        binding.usernameEditText.setText(fullName);
        binding.emailEditText.setText(emailAddress);
        binding.phoneEditText.setText(cellNumber);
        // The picker returns to its default country with auto-detect on. A stored code, if any,
        // overrides it further down.
        binding.countryCodePicker.resetToDefaultCountry();
        binding.countryCodePicker.setAutoDetectedCountry(true);

        ApplicationUser user = mUserAccountInteractor.getUser();
        // Only non-phone logins can edit the number. Phone logins get a locked field with the info
        // icon.
        if (user != null && !user.loginProvider.equals(LogInProvider.Phone.name())) {
            binding.countryCodePicker.setCcpClickable(true);
            binding.phoneInputLayout.setFocusable(true);
            binding.phoneEditText.setEnabled(true);
            binding.phoneEditText.setFocusableInTouchMode(true);
            binding.phoneEditText.setFocusable(true);

            // An empty saved number has nothing to verify, so it shows the info icon instead of a
            // status.
            if (mCellPhoneNumber != null && !mCellPhoneNumber.isEmpty()) {
                showPhoneVerificationStatus(phoneNumberConfirmed);
            } else {
                showPhoneInfo();
            }
        } else {
            binding.countryCodePicker.setCcpClickable(false);
            binding.phoneInputLayout.setEndIconDrawable(R.drawable.ic_info_24dp);
            binding.phoneInputLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                    R.color.color_on_surface_variant)));
            binding.phoneInputLayout.setFocusable(false);
            binding.phoneEditText.setEnabled(false);
            binding.phoneEditText.setFocusableInTouchMode(false);
            binding.phoneEditText.setFocusable(false);
        }

        // The saved code is numeric text, e.g. "44" becomes 44. Non-numeric text throws
        // NumberFormatException, which is printed, and the picker stays at its default.
        if (!TextUtils.isEmpty(mCountryCode)) {
            binding.countryCodePicker.setVisibility(View.VISIBLE);
            try {
                binding.countryCodePicker.setCountryForPhoneCode(Integer.parseInt(mCountryCode));
                binding.phoneInputLayout.setErrorEnabled(false);
                binding.phoneInputLayout.setError(null);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Registers the device for push whenever the loaded profile reports that it is not
        // registered.
        if (!isRegisteredForPush) {
            final String deviceServiceType = App.getDeviceServiceType();
            mProfilePresenter.registerDeviceForPush(deviceServiceType);
        }

        // Hidden again last, after every setText above, so loading a profile never leaves Save
        // visible.
        setMenuVisibility(false);

        // Offered only when the presenter passes showPhoneVerification, the user is not a phone
        // login, and a number exists. The code and number are joined with no plus sign.
        if (user != null && !user.loginProvider.equals(LogInProvider.Phone.name()) && showPhoneVerification) {
            if (mCellPhoneNumber != null && !mCellPhoneNumber.isEmpty())
                showPhoneVerificationAlert(mCountryCode + mCellPhoneNumber);
        }
    }

    @Override
    public void setProfileFields(List<ProfileFieldItem> profileFields) {
        // The adapter now owns these items. Both requiredFieldsPopulated and the save read them
        // back from it.
        mProfileAdapter.setProfileFieldItems(profileFields);
    }

    @Override
    public void updateCosmosProfileData(List<ProfileFieldItem> profileFields) {
        // First Name and Last Name field values (names matched case-insensitively) are copied into
        // the stored Cosmos user. A name is copied only when the stored response already holds a
        // value for it. The server update is sent only once initViewModel has run and a newsletter
        // profile response has arrived.
        if (TenantConfig.isCosmosLoginEnabled()) {
            CosmosUser cosmosUser = AppHelper.getInstance().getCosmosUser(requireContext());
            for (int i = 0; i < profileFields.size(); i++) {
                // matches with (?i) must match the whole name while ignoring case. "first name"
                // matches, but "First Name *" does not.
                if (profileFields.get(i).name.matches("(?i)First Name") && cosmosUser.getUserResponse() != null && cosmosUser.getUserResponse().getFirst_name() != null) {
                    cosmosUser.getUserResponse().setFirst_name(profileFields.get(i).value);
                } else if (profileFields.get(i).name.matches("(?i)Last Name") && cosmosUser.getUserResponse() != null && cosmosUser.getUserResponse().getLast_name() != null) {
                    cosmosUser.getUserResponse().setLast_name(profileFields.get(i).value);
                }
            }
            if (cosmosViewModel != null && cosmosViewModel.getNewsLetterProfileResponse().getValue() != null) {
                showProgressBar();
                // Sends the token, both names, the display name from the username field, and the
                // newsletters from the last response. onUpdateProfileResponse closes the progress
                // dialog when the reply arrives.
                cosmosViewModel.updateProfile(new CosmosUpdateNamesRequest(cosmosUser.getToken(), cosmosUser.getUserResponse().getFirst_name(),
                        cosmosUser.getUserResponse().getLast_name(), binding.usernameEditText.getText().toString(), cosmosViewModel.getNewsLetterProfileResponse().getValue().getNewsletters()));
            }
            // Stored and passed to the adapter whether or not the server update was sent.
            AppHelper.getInstance().setCosmosUser(cosmosUser, requireContext());
            mProfileAdapter.setCosmosUser(cosmosUser);
        }
    }

    @Override
    public void setProfileImage(String profileImageUrl) {
        // Called with the new URL after an upload. It updates the stored user and shows Save so
        // the URL can go out with the next profile save.
        mProfileImageUrl = profileImageUrl;
        ApplicationUser user = mUserAccountInteractor.getUser();
        user.profileImageUrl = mProfileImageUrl;
        mUserAccountInteractor.updateUser(user);
        setMenuVisibility(true);
    }

    @Override
    public void showProgressBar() {
        // Built once, with a non-cancellable outside touch and a please-wait message, then reused
        // on every later call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext(), R.style.CircularProgressDialogFabrik);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(getString(R.string.please_wait));
        }

        mProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        // Does nothing when no dialog was created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void hideLogoutButton() {
    }

    @Override
    public void showLogoutButton() {
    }

    @Override
    public void onSpinnerSelected(String value) {
    }

    /**
     * An empty name sets the error and returns false. Otherwise the error is cleared and, when the
     * layout has exactly two children, the second child is hidden.
     */
    @Override
    public boolean validateFullName(String fullName) {
        boolean isValid = true;

        if (fullName.isEmpty()) {
            binding.usernameTextInputLayout.setErrorEnabled(true);
            binding.usernameTextInputLayout.setError(getString(R.string.name_validation_message));
            isValid = false;
        } else {
            binding.usernameTextInputLayout.setErrorEnabled(false);
            binding.usernameTextInputLayout.setError(null);

            if (binding.usernameTextInputLayout.getChildCount() == 2)
                binding.usernameTextInputLayout.getChildAt(1).setVisibility(View.GONE);
        }

        return isValid;
    }

    @Override
    public boolean validateCellPhoneNumber(String countryCodeISO, String cellNumber) {
        // An empty country or number counts as valid and clears the error, so an empty optional
        // phone passes. If the fragment is not added, the number is not parsed and isValid stays
        // true.
        boolean isValid = true;

        if (!TextUtils.isEmpty(countryCodeISO) && !TextUtils.isEmpty(cellNumber)) {
            try {
                if (isAdded() && requireContext() != null) {
                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(requireContext());
                    PhoneNumber phoneNumber = phoneNumberUtil.parse(cellNumber, countryCodeISO);
                    // The number is parsed for the picker's ISO region and must be valid for that
                    // same region. A parse failure is logged and counts as invalid.
                    isValid = phoneNumberUtil.isValidNumberForRegion(phoneNumber, countryCodeISO);
                }
            } catch (NumberParseException e) {
                FileLog.e("Unable to parse phone number: {}", e.getMessage(), e);
                isValid = false;
            }

            if (!isValid) {
                binding.phoneInputLayout.setErrorEnabled(true);

                if (getContext() != null)
                    binding.phoneInputLayout.setError(getString(R.string.label_validation_cellphone_number_invalid));
            } else {
                binding.phoneInputLayout.setErrorEnabled(false);
                binding.phoneInputLayout.setError(null);

                // The keyboard closes once a valid number is exactly 9 characters long. Valid
                // numbers of other lengths leave it open.
                if (getContext() != null && binding.phoneEditText.getEditableText().toString().length() == 9) {
                    Utils.hideKeyboard(requireActivity());
                }

                // When the layout has exactly two children, the second is hidden. The same rule
                // appears in the empty-input branch and in the name and email checks.
                if (binding.phoneInputLayout.getChildCount() == 2) {
                    binding.phoneInputLayout.getChildAt(1).setVisibility(View.GONE);
                }
            }
        } else {
            binding.phoneInputLayout.setErrorEnabled(false);
            binding.phoneInputLayout.setError(null);

            if (binding.phoneInputLayout.getChildCount() == 2) {
                binding.phoneInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }

        return isValid;
    }

    @Override
    public boolean validateEmailError(EditText editText) {
        String email = (editText != null) ? editText.getEditableText().toString() : null;
        // A null field, empty text, or text that fails Android's EMAIL_ADDRESS pattern all count
        // as invalid.
        boolean isEmailValid = email != null && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();

        if (!isEmailValid) {
            binding.emailInputLayout.setErrorEnabled(true);
            binding.emailInputLayout.setError(getString(R.string.email_validation_message));
        } else {
            binding.emailInputLayout.setErrorEnabled(false);
            binding.emailInputLayout.setError(null);

            if (binding.emailInputLayout.getChildCount() == 2)
                binding.emailInputLayout.getChildAt(1).setVisibility(View.GONE);
        }

        return isEmailValid;
    }

    @Override
    public void showErrorMessage(Throwable e) {
        // Returns early when detached, because getString throws unless the fragment is attached.
        if (!isAdded()) {
            return;
        }

        final String errorTitle = getString(R.string.error);
        String errorMessage = getString(R.string.error_general);
        // The exception's own message replaces the general error text when it is non-empty.
        if (!TextUtils.isEmpty(e.getMessage()))
            errorMessage = e.getMessage();

        if (errorMessage != null) showDialogMessage(errorTitle, errorMessage);
    }

    private void showDialogMessage(String errorTitle, CharSequence errorMessage) {
        CustomDialog.newBuilder(getActivity())
                .setTitle(errorTitle)
                .setMessage(errorMessage.toString())
                .setPositiveButton(R.string.okay, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void navigateToRegistration() {
        // Opens the login screen and finishes the host activity, so going back does not return
        // here.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);

        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void navigateToHomeView() {

    }

    @Override
    public void showLogoutConfirmation() {
        CustomDialog.newBuilder(getActivity())
                .setTitle(R.string.sign_out)
                .setMessage(R.string.dialog_message_logout_confirmation)
                .setPositiveButton(R.string.yes, dialogFragment -> {
                    // The logout event is sent to analytics before the presenter logs out.
                    analyticsTracker.sendEventLogout();
                    mProfilePresenter.doLogout();
                })
                .setNegativeButton(R.string.action_cancel, DialogFragment::dismiss)
                .show();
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
    public void showSnackBar() {
        if (getActivity() != null) {
            final String message = getResources().getString(R.string.msg_profile_update_confirmation);
            Utils.hideKeyboard(requireActivity());

            final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            final View snackbarView = snackbar.getView();

            // Gravity is changed to move the snackbar to the top of the content view. The cast
            // requires the snackbar view's params to be FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;
            snackbarView.setLayoutParams(params);

            snackbar.show();
        }
    }

    @Override
    public void navigateToOtpView(String cellPhoneNumber) {
        Intent intent = new Intent(getActivity(), OtpActivity.class);
        // The extras mark the OTP screen as a profile update that was not started from onboarding.
        // Its result comes back under request code 1001.
        intent.putExtra("za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER", cellPhoneNumber);
        intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
        intent.putExtra(LoginActivity.SELECTED_TAB, 0);
        intent.putExtra("za.co.immedia.alchemy.intent.argument.update.profile", true);

        startActivityForResult(intent, 1001);
    }

    @Override
    public void onFieldChanged(boolean isValid) {
        // The adapter's field validity sets Save visibility directly, replacing whatever the text
        // watchers last decided.
        setMenuVisibility(isValid);
    }

    public interface OnFragmentInteractionListener {

    }

    /**
     * Only required items are checked, and any null, empty or -1 value fails. If the adapter has
     * no item list, this returns true.
     */
    private boolean requiredFieldsPopulated() {
        if (mProfileAdapter.getProfileFieldItems() != null) {
            for (ProfileFieldItem item : mProfileAdapter.getProfileFieldItems()) {

                if (item.isRequired() && (item.getValue() == null
                        || item.getValue().equalsIgnoreCase("")
                        || item.getValue().equalsIgnoreCase("-1"))) {

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Nothing happens on arrival. updateCosmosProfileData reads the latest value from the view
     * model when it needs the newsletters.
     */
    private void onNewsLetterProfileResponse(NewsLetterProfileResponse newsLetterProfileResponse) {
    }

    private void onUpdateProfileResponse(ResetPasswordResponse resetPasswordResponse) {
        // Any update reply closes the progress dialog opened in updateCosmosProfileData.
        hideProgressBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is attached on every resume so adapter field changes can toggle Save. Save
        // is then hidden until the next edit.
        mProfileAdapter.setOnFieldChangedListener(this);

        setMenuVisibility(false);

        // Guarded because analytics may be absent; the screen view is sent only when a tracker
        // exists.
        if (analyticsTracker != null) {
            analyticsTracker.sendScreenProfile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed and cleared so that a later showProgressBar builds a fresh dialog instead of
        // reusing this one.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
