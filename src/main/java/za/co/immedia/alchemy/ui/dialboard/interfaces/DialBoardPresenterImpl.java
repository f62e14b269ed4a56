/*
 * Loads the dial board items for a view through an interactor and hands the result or the error
 * back to that view. A request starts only when the device is online; it shows the loading
 * indicator first, and on success hides it and passes the items on. The tokenRefreshed flag is
 * shared by the nested callbacks and by reruns, so an unauthorized failure leads to one
 * access-token refresh followed by a rerun of the same request.
 */
package za.co.immedia.alchemy.ui.dialboard.interfaces;

import java.util.List;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.ui.dialboard.listeners.GetDialBoardOnFinishedListener;
import za.co.immedia.helperkit.utils.NetworkUtils;

/**
 * Class responsible for implementing the {@link DialBoardPresenter} methods
 * this class connects to the interactor and remote.
 */

public class DialBoardPresenterImpl implements DialBoardPresenter {

    private DialBoardInteractor dialBoardInteractor;
    private UserAccountInteractor userAccountInteractor;
    private DialBoardView dialBoardView;
    /**
     * True from the moment a refresh is started after an unauthorized failure until the request
     * ends in success or a reported error; while it is true, another unauthorized failure is shown
     * instead of being refreshed again.
     */
    private boolean tokenRefreshed;

    public DialBoardPresenterImpl(DialBoardView dialBoardView, DialBoardInteractor interactor, UserAccountInteractor userAccountInteractor) {
        this.dialBoardView = dialBoardView;
        this.dialBoardInteractor = interactor;
        this.userAccountInteractor = userAccountInteractor;
    }

    @Override
    public void getDialBoardItems() {
        // Offline calls return without touching the view, so no indicator is shown and no error is
        // reported.
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }

        dialBoardView.showLoadingIndicator();

        dialBoardInteractor.fetchDialBoardItems(dialBoardView.getCompositeSubscription(), new GetDialBoardOnFinishedListener() {

            @Override
            public void onError(Throwable e) {
                // An unauthorized failure triggers a token refresh and then reruns this whole
                // method, including the online check and showing the indicator again. The token is
                // refreshed at most once per request; a further unauthorized failure is shown.
                if (e instanceof UnauthorizedException && !tokenRefreshed) {
                    tokenRefreshed = true;
                    userAccountInteractor.refreshAccessToken(dialBoardView.getCompositeSubscription(), new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable e) {
                            // The refresh itself failed: clearing the flag lets a later request
                            // refresh again, and the user is signed out before the refresh error,
                            // not the original unauthorized one, is shown.
                            tokenRefreshed = false;
                            userAccountInteractor.signOut();
                            dialBoardView.showError(e);
                        }

                        @Override
                        public void onSuccess() {
                            getDialBoardItems();
                        }
                    });
                    return;
                }
                // A failure that is not retried ends the request, so the flag is cleared for the
                // next call.
                tokenRefreshed = false;
                dialBoardView.showError(e);
            }

            @Override
            public void onSuccess(List<DialBoardItem> dialBoardResponse) {
                // Clearing the flag here also covers the success of a rerun after a refresh, so
                // the next unauthorized failure can refresh again.
                tokenRefreshed = false;
                dialBoardView.hideLoadingIndicator();
                dialBoardView.setDialBoardItems(dialBoardResponse);
            }
        });

    }

}
