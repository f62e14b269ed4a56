/*
 * Content-moderation requests share one path through run. Each public method passes a
 * NetworkManager observable and the CMView callback for its answer. run shows the loading
 * indicator, subscribes on a new thread, delivers results on the main thread and adds the
 * subscription to the view's CompositeSubscription, so the view can cancel it. Each emitted value
 * hides the indicator and calls the success action, and an error hides it and shows a general
 * toast. deleteUserDevice is followed by a fresh getUserDevices, so the device list is reloaded
 * from the server.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import android.widget.Toast;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView;

/**
 * Content-moderation requests on a new thread, each answered to the view on the main thread with
 * the loading indicator shown meanwhile; a failure is shown as a toast.
 */
public class CMPresenterImpl implements CMPresenter {

    private final CMView mView;
    private final NetworkManager mNetworkManager;

    public CMPresenterImpl(CMView view, NetworkManager networkManager) {
        mView = view;
        mNetworkManager = networkManager;
    }

    private <T> void run(Observable<T> request, Action1<T> onSuccess) {
        mView.displayLoadingIndicator();
        // Adding the subscription to the view's container lets the view's clear stop this request
        // and its callbacks.
        mView.getCompositeSubscription().add(request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingIndicator();
                        // The toast uses the application context, so it doesn't depend on the view
                        // still being on screen; the success action is not called.
                        Toast.makeText(App.getAppContext(), R.string.error_general, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(T t) {
                        mView.hideLoadingIndicator();
                        // The indicator is hidden before the action runs, so an action that starts
                        // another request shows the indicator again.
                        onSuccess.call(t);
                    }
                }));
    }

    @Override
    public void getReportCategories() {
        run(mNetworkManager.getReportCategories(), mView::initMultiPickerWidget);
    }

    @Override
    public void getBlockedUsers(int page, int limit) {
        run(mNetworkManager.getBlockedUsers(page, limit), mView::showBlockedUsers);
    }

    @Override
    public void getReportedUsers(int page, int limit) {
        run(mNetworkManager.getReportedUsers(page, limit), mView::showReportedUsers);
    }

    @Override
    public void unblockUser(String userId, int position) {
        // The response body is ignored; only the position given by the view is echoed back so it
        // can remove that row.
        run(mNetworkManager.unblockUser(userId), r -> mView.showUserUnblocked(position));
    }

    @Override
    public void getUserDevices() {
        run(mNetworkManager.getUserDevices(), mView::showUserDevices);
    }

    @Override
    public void deleteUserDevice(String deviceId) {
        // After a delete the whole list is requested again, e.g. deleting one of three devices
        // leads to showUserDevices with the two that remain.
        run(mNetworkManager.deleteUserDevice(deviceId), r -> getUserDevices());
    }
}
