/*
 * Asks for the dial board items, which are delivered to its view.
 */
package za.co.immedia.alchemy.ui.dialboard.interfaces;

public interface DialBoardPresenter {
    void getDialBoardItems();
}
