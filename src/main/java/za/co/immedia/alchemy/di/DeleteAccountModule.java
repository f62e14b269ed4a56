/*
 * Supplies the delete-account screen's dependencies to Dagger. The view and the Context are handed
 * in at construction and kept in fields. The presenter is built from that view, three interactors
 * and the stored Context. The delete-account and device interactors are built from network
 * managers and a CompositeSubscription taken from the graph. UserAccountInteractor, the three
 * network managers and CompositeSubscription are not provided here, so another module of the same
 * component has to bind them.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.DeleteAccountInteractorImpl;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeleteAccountInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.settings.DeleteAccountPresenterImpl;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountPresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountView;

@dagger.Module
public class DeleteAccountModule {
    /**
     * Not final: it stays null when the one-argument constructor is used.
     */
    private DeleteAccountView mDeleteAccountView;
    private final Context context;

    /**
     * Leaves the view unset, so a request for DeleteAccountView through this module yields null,
     * which the view factory's null check rejects.
     */
    public DeleteAccountModule(Context context)
    {
        this.context=context;
    }
    public DeleteAccountModule(DeleteAccountView deleteAccountView, Context context)
    {
        mDeleteAccountView = deleteAccountView;
        this.context=context;
    }

    /**
     * Returns the stored view as the DeleteAccountView binding; the presenter provider below
     * receives it through its first parameter.
     */
    @Provides
    DeleteAccountView providesOtpView() {
        return mDeleteAccountView;
    }

    @Provides
    @ActivityScope
    DeleteAccountPresenter providesDeleteAccountPresenter(DeleteAccountView mDeleteAccountView, DeleteAccountInteractor deleteAccountInteractor,DeviceInteractor deviceInteractor,UserAccountInteractor userAccountInteractor) {
        return new DeleteAccountPresenterImpl(mDeleteAccountView,deleteAccountInteractor,deviceInteractor,userAccountInteractor,context);
    }
    /**
     * Unscoped, so each request builds a fresh interactor around the three managers.
     */
    @Provides
    DeleteAccountInteractor providesDeleteAccountInteractor(NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager, FirebaseNetworkManager firebaseNetworkManager) {
        return new DeleteAccountInteractorImpl(networkManager,globalLabsNetworkManager,firebaseNetworkManager);
    }
    /**
     * Unscoped like the interactor above: each request builds a new DeviceInteractorImpl over the
     * shared-type CompositeSubscription and NetworkManager.
     */
    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription, NetworkManager networkManager){
        return new DeviceInteractorImpl(compositeSubscription,networkManager);
    }
}
