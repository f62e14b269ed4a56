package za.co.immedia.alchemy.ui.login.interfaces;

import rx.subscriptions.CompositeSubscription;

/**
 * What LoginPresenterImpl asks of the login screens (LoginFragment, CosmosRegisterFragment).
 */
public interface LoginView {

    /**
     * countryCode is the region name code (e.g. "ZA"), cellPhoneNumber the number as typed.
     */
    boolean validatePhoneNumber(String countryCode, String cellPhoneNumber);

    void showProgressDialog();

    void hideProgressDialog();

    CompositeSubscription getCompositeSubscription();

    void showAlertDialog(String title, CharSequence message);

    /**
     * completePhoneNumber is the dialling code followed by the number, without a plus.
     */
    void navigateToOtpView(String completePhoneNumber);

    void navigateToOtpView(String completePhoneNumber, String username, String password, String token);

    void navigateToHomeView();

    void navigateToRegisterView(String countryCode, String cellNumber, String username, String password,
                                String token, String loginProvider, String email, String firstName,
                                String lastName, String fullName);

    void navigateToTermsAndCondition();

    void userExistStatus(String countryCode, String cellPhoneNumber, Boolean userExist);

    void showErrorMessage(Throwable throwable);

    void setupLoginView();

    void setLoginType(String loginType);
}
