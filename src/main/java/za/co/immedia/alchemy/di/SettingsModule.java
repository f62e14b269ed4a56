/*
 * Builds a SettingsPresenterImpl from a SettingsHelper and a UserAccountInteractor, both of which
 * this module takes from the component rather than declaring.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.SettingsPresenterImpl;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Supplies the settings screen's presenter.
 */
@dagger.Module
public class SettingsModule {

    /**
     * Unscoped, so every injection of SettingsPresenter gets a new instance.
     */
    @Provides
    SettingsPresenter providesProfilePresenter(SettingsHelper settingsHelper, UserAccountInteractor userAccountInteractor) {
        return new SettingsPresenterImpl(settingsHelper, userAccountInteractor);
    }
}
