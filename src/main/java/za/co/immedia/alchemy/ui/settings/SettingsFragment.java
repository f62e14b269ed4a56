/*
 * Shows the settings rows from its view binding. The presenter is injected through a Dagger
 * component in onCreate. The view then hides a fixed set of rows, binds the play-on-mobile-data
 * switch to the presenter and gives each other row a click that opens its activity. Whether the
 * account rows show (delete account, blocked and reported members, devices) depends on the
 * presenter's sign-in answer, set in onResume after the clicks are in place.
 */
package za.co.immedia.alchemy.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.databinding.ActivitySettingsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SettingsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSettingsComponent;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.contentmoderation.ReportedMembersActivity;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;

/**
 * Settings list: about, terms, the data-saver switch and, for a signed-in user, the members they
 * reported or blocked, their devices and deleting the account. Rows whose screens are not part of the app yet stay hidden.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Set by inject in onCreate, so it is ready before onViewCreated reads it.
     */
    @Inject
    SettingsPresenter mSettingsPresenter;

    private ActivitySettingsBinding binding;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the application's component and the settings module, then fills this
        // fragment's @Inject fields.
        DaggerSettingsComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .settingsModule(new SettingsModule())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivitySettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (View row : new View[]{binding.rowItemAppOverview,
                binding.rowItemClearChatMessages, binding.rowItemFaqs,
                binding.rowItemRequestSupport, binding.rowItemSubscriptions}) {
            row.setVisibility(View.GONE);
        }

        // The saved choice is set before the listener is attached, so showing it does not write it
        // back to the settings.
        binding.rowItemMobileData.setChecked(mSettingsPresenter.shouldPlayOnMobileData());
        // Every toggle is saved at once through the presenter.
        binding.rowItemMobileData.setOnCheckedChangeListener((button, checked) ->
                mSettingsPresenter.setShouldPlayOnMobileData(checked));

        // Each row starts its own activity from the host activity, not for a result.
        binding.rowItemAbout.setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutActivity.class)));
        binding.rowItemTerms.setOnClickListener(v -> startActivity(new Intent(getActivity(), TermsOfServiceActivity.class)));
        binding.rowItemDeleteAccount.setOnClickListener(v -> startActivity(new Intent(getActivity(), DeleteAccountActivity.class)));
        binding.rowItemBlockedMembers.setOnClickListener(v -> startActivity(new Intent(getActivity(), BlockedMembersActivity.class)));
        binding.rowItemMyDevices.setOnClickListener(v -> startActivity(new Intent(getActivity(), MyDevicesActivity.class)));
        binding.rowItemReportedMembers.setOnClickListener(v -> startActivity(new Intent(getActivity(), ReportedMembersActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so a sign-in state changed on another screen
        // shows here on return; the presenter is asked once per row.
        binding.rowItemDeleteAccount.setVisibility(mSettingsPresenter.isUserSignedIn() ? View.VISIBLE : View.GONE);
        binding.rowItemBlockedMembers.setVisibility(mSettingsPresenter.isUserSignedIn() ? View.VISIBLE : View.GONE);
        binding.rowItemMyDevices.setVisibility(mSettingsPresenter.isUserSignedIn() ? View.VISIBLE : View.GONE);
        binding.rowItemReportedMembers.setVisibility(mSettingsPresenter.isUserSignedIn() ? View.VISIBLE : View.GONE);
    }
}
