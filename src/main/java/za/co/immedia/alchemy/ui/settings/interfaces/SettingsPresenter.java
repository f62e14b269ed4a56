/*
 * What the settings screen asks: whether a user is signed in, and the play-on-mobile-data choice.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

public interface SettingsPresenter {

    boolean isUserSignedIn();

    boolean shouldPlayOnMobileData();

    void setShouldPlayOnMobileData(boolean shouldPlayOnMobileData);
}
