/*
 * The result of a dial board fetch: the items, or the failure's throwable.
 */
package za.co.immedia.alchemy.ui.dialboard.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.dialboard.DialBoardItem;

public interface GetDialBoardOnFinishedListener {

    void onSuccess(List<DialBoardItem> dialBoardItems);

    void onError(Throwable throwable);
}
