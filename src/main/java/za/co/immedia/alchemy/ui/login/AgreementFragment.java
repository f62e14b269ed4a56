/*
 * Shows the agreement step of sign-in, where the user must accept the terms (and confirm their
 * age, for tenants with the EULA and age restriction) before RegisterFragment is swapped in.
 * newInstance packs the country code, cell number and onboarding flag into the arguments bundle,
 * and onViewCreated reads them back, wires the button and links, and asks the host to show its
 * skip bar. The host must implement OnFragmentInteractionListener, which onAttach checks and
 * onDetach clears. onClickContinue passes the three stored values unchanged to RegisterFragment.
 */
package za.co.immedia.alchemy.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentAgreementsBinding;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.utils.TenantConfig;

public class AgreementFragment extends BaseFragment {

    //Call back variable
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * Set in onCreateView; all view access in this class goes through it, so those calls need the
     * view to exist.
     */
    private FragmentAgreementsBinding binding;

    /**
     * Filled by getFragmentArguments in onViewCreated; they stay null or false when no arguments
     * bundle was set, and are forwarded as they are to RegisterFragment.
     */
    private String countryCode;
    private String cellNumber;
    private boolean launchedFromOnboarding;

    public static final String ARG_EXTRA_COUNTRY_CODE = "za.co.immedia.alchemy.ui.login.AgreementFragment.extra.COUNTRY_CODE";
    public static final String ARG_EXTRA_CELL_NUMBER = "za.co.immedia.alchemy.ui.login.AgreementFragment.extra.CELL_NUMBER";

    /**
     * Stores the inputs in the arguments bundle so they are restored with the fragment, instead of
     * passing them through a constructor. The onboarding flag uses a literal key that must match
     * the key read in getFragmentArguments and in LoginActivity.
     */
    public static Fragment newInstance(String countryCode, String cellphone_number, boolean launchedFromOnboarding) {

        AgreementFragment fragment = new AgreementFragment();
        Bundle args = new Bundle();
        args.putBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", launchedFromOnboarding);
        args.putString(ARG_EXTRA_COUNTRY_CODE, countryCode);
        args.putString(ARG_EXTRA_CELL_NUMBER, cellphone_number);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing key falls back to false for the flag and null for the two strings.
     */
    private void getFragmentArguments() {
        if (getArguments() != null) {
            launchedFromOnboarding = getArguments().getBoolean("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
            countryCode = getArguments().getString(ARG_EXTRA_COUNTRY_CODE);
            cellNumber = getArguments().getString(ARG_EXTRA_CELL_NUMBER);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException at once when the host lacks the callback interface, because
        // onViewCreated calls showSkipLayout on it without a null check.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentInteractionListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAgreementsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read before the click listener is set, so onClickContinue always sees the
        // populated fields.
        getFragmentArguments();

        binding.continueButton.setOnClickListener(v -> onClickContinue());

        onFragmentInteractionListener.showSkipLayout(true);

        // For tenants without the restriction, both the EULA link and the age toggle are hidden,
        // and onClickContinue skips the age check for the same flag.
        if (TenantConfig.getHasEulaAndAgeRestriction() == false) {
            binding.eulaTextView.setVisibility(View.GONE);
            binding.agePermissionLayout.setVisibility(View.GONE);
        }

        // Each link looks up its URL at click time through the inherited tenant helper and hands
        // it to launchUrl.
        binding.eulaTextView.setOnClickListener(v -> launchUrl(tenantConfigurationHelperEulaUrl.getEulaUrl(getApplicationContext())));
        binding.termsTextView.setOnClickListener(v -> launchUrl(tenantConfigurationHelperEulaUrl.getTermsAndConditionsUrl(getApplicationContext())));
        binding.privacyTextView.setOnClickListener(v -> launchUrl(tenantConfigurationHelperEulaUrl.getPrivacyPolicyUrl(getApplicationContext())));

    }

    /**
     * Checks run in order: age confirmation first, only when the tenant restriction is on, then
     * the terms switch, which is required in every case. Example: restriction on, age unchecked,
     * terms checked shows the age dialog. Restriction off, terms unchecked shows the terms dialog.
     * With both satisfied, the container is replaced with RegisterFragment.
     */
    public void onClickContinue() {
        if (TenantConfig.getHasEulaAndAgeRestriction() && !binding.agePermissionSwitch.isChecked()) {
            showDialog(getString(R.string.age_restriction), getString(R.string.alert_age_restriction));
        } else if (!binding.eulaSwitch.isChecked()) {
            showDialog(getString(R.string.terms_and_conditions), getString(R.string.alert_terms_and_conditions));
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.base_settings_container, RegisterFragment.newInstance(countryCode, cellNumber, launchedFromOnboarding)).commit();
        }
    }

    public void navigateToHomeView() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Callbacks the host activity must provide; LoginActivity implements all three.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        CompositeSubscription getCompositeSubscription();

        void showSkipLayout(boolean enable);
    }
}
