/*
 * Answers the settings screen from the two objects it is given: sign-in state comes from the user
 * account interactor, and the play-on-mobile-data choice is read from and written to
 * SettingsHelper.
 */
package za.co.immedia.alchemy.ui.settings;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Settings list: whether the account rows apply (a signed-in user) and the data-saver choice,
 * kept in the app's settings.
 */
public class SettingsPresenterImpl implements SettingsPresenter {

    private final SettingsHelper mSettingsHelper;
    private final UserAccountInteractor mUserAccountInteractor;

    public SettingsPresenterImpl(SettingsHelper settingsHelper, UserAccountInteractor userAccountInteractor) {
        mSettingsHelper = settingsHelper;
        mUserAccountInteractor = userAccountInteractor;
    }

    @Override
    public boolean isUserSignedIn() {
        return mUserAccountInteractor.isUserSignedIn();
    }

    @Override
    public boolean shouldPlayOnMobileData() {
        return mSettingsHelper.getShouldPlayOnMobileData();
    }

    @Override
    public void setShouldPlayOnMobileData(boolean shouldPlayOnMobileData) {
        // Nothing is kept here, so the next read asks the helper again.
        mSettingsHelper.setShouldPlayOnMobileData(shouldPlayOnMobileData);
    }
}
