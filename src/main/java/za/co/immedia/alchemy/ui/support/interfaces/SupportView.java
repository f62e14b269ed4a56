package za.co.immedia.alchemy.ui.support.interfaces;

/** The support screen. */
public interface SupportView {
}
