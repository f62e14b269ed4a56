package za.co.immedia.alchemy.interactors.interfaces;

public interface PanicButtonInteractor {
}
