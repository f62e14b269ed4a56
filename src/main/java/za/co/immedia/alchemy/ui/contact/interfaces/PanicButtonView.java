package za.co.immedia.alchemy.ui.contact.interfaces;

/** The screen that shows the panic button. */
public interface PanicButtonView {
}
