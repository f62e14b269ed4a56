package za.co.immedia.alchemy.ui.contact.interfaces;

/** The screen that shows the panic button. */
public interface PanicButtonView {

    /** The alert is raised (true) or cancelled (false) on the server. */
    void setPanicAlertActivated(boolean activated);

    void showError(Throwable throwable);
}
