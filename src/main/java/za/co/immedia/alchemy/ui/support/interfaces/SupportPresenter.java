/*
 * Declares no methods, so SupportPresenterImpl satisfies it with its constructor alone.
 */
package za.co.immedia.alchemy.ui.support.interfaces;

public interface SupportPresenter {
}
