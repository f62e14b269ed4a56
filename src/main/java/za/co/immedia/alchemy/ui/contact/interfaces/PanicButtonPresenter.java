package za.co.immedia.alchemy.ui.contact.interfaces;

public interface PanicButtonPresenter {
}
