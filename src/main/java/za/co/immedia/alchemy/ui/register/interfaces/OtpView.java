package za.co.immedia.alchemy.ui.register.interfaces;

import android.widget.EditText;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.base.interfaces.BaseFragmentView;

/**
 * View interface for interactions between Otp presenter
 */
public interface OtpView extends BaseFragmentView {

    /**
     * set OTP code
     *
     * @param confirmatinCode get confirmation code in string
     */
    void setOTP(String confirmatinCode);

    /**
     * Handle validation
     *
     * @param pinCode get pin code in EditText
     */
    boolean validateOtp(EditText pinCode);

    /**
     * Handle display error if otp is not valid or is not complete
     *
     * @param error to display
     */
    void setOtpValidationError(String error);


    /**
     * Navigate to the main home view
     */
    void navigateToHomeView();


    /**
     * show alert dialog with specific message
     *
     * @param message to display
     */
    void showAlertDialog(String tag, CharSequence message);

    void displayDeleteConfirmation();

    void setLoginType(String loginType);


    /**
     * show progress dialog
     */
    void showProgressDialog();

    /**
     * dismiss progress dialog
     */
    void dismissProgressDialog();

    /**
     * handle click events
     */
    void clickConfirm();

    void onConfirmPhoneSuccess();

    /**
     * The failure arrives as a raw Throwable, so the view has to turn it into whatever the user
     * sees.
     */
    void onError(Throwable error);

    /**
     * Subscriptions added here share one lifetime. Unsubscribing the composite ends them all, and
     * anything added after that is unsubscribed at once.
     */
    CompositeSubscription getCompositeSubscription();
}
