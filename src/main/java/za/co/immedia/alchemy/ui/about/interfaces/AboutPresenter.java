/*
 * Presenter side of the About screen; it declares no methods.
 */
package za.co.immedia.alchemy.ui.about.interfaces;

public interface AboutPresenter {
}
