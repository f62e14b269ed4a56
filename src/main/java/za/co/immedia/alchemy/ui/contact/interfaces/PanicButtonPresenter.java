package za.co.immedia.alchemy.ui.contact.interfaces;

public interface PanicButtonPresenter {

    /** Raises the user's panic alert, or cancels the one raised before. */
    void onPanicButtonPressed();

    boolean isPanicAlertActivated();
}
