/*
 * The calls a dial board presenter makes on its screen: loading state, then items or an error.
 */
package za.co.immedia.alchemy.ui.dialboard.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.dialboard.DialBoardItem;

/** The dial board screen, as its presenter drives it. */
public interface DialBoardView {
    void showLoadingIndicator();

    void hideLoadingIndicator();

    /**
     * DialBoardWindow clears these subscriptions when it is dismissed.
     */
    CompositeSubscription getCompositeSubscription();

    void showError(Throwable throwable);

    void setDialBoardItems(List<DialBoardItem> dialBoardItems);
}
