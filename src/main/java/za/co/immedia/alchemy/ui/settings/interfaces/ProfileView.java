/*
 * View contract the profile presenter drives: navigation to the home, registration and
 * one-time-code screens, progress, snackbar and alert feedback, filling the form fields and image,
 * logout button visibility and confirmation, and validators that return whether input is
 * acceptable.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

import android.widget.EditText;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

public interface ProfileView {

    void navigateToHomeView();

    void navigateToRegistration();

    void navigateToOtpView(String cellNumber);

    void updateCosmosProfileData(List<ProfileFieldItem> profileFields);

    CompositeSubscription getCompositeSubscription();

    void showProgressBar();

    void hideProgressBar();

    void showSnackBar();

    /**
     * Fills the whole form in one call; the email-verified argument is a boxed Boolean, so an
     * implementation can receive null.
     */
    void setProfile(String userName, String userLastname, String userEmail,
                    Boolean isEmailVerified, String cellPhoneNumber, String profileImageUrl,
                    boolean showLogoutDialog, boolean isEnabledForm);

    void showAlertDialog(String title, CharSequence message);

    void setProfileFields(List<ProfileFieldItem> fields);

    void hideLogoutButton();

    void showLogoutButton();

    void setProfileImage(String profileImageUrl);

    void showErrorMessage(Throwable e);

    void showLogoutConfirmation();

    boolean validateFullName(String fullName);

    boolean validateEmailError(EditText userEmail);

    boolean validateCellPhoneNumber(String auc, String cellNumber);

}
