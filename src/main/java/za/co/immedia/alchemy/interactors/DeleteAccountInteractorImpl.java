package za.co.immedia.alchemy.interactors;

import androidx.annotation.NonNull;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeleteAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.settings.listeners.OnDeleteAcccountListener;

/**
 * Deletes the signed-in user's account on the server (DELETE users/me).
 */
public class DeleteAccountInteractorImpl implements DeleteAccountInteractor
{
    private final NetworkManager mNetworkManager;

    private final GlobalLabsNetworkManager mGlobalLabsNetworkManager;

    private final FirebaseNetworkManager firebaseNetworkManager;

    public DeleteAccountInteractorImpl(NetworkManager networkManager,
                                       GlobalLabsNetworkManager globalLabsNetworkManager,
                                       FirebaseNetworkManager firebaseNetworkManager)
    {
        mNetworkManager = networkManager;
        mGlobalLabsNetworkManager = globalLabsNetworkManager;
        this.firebaseNetworkManager = firebaseNetworkManager;
    }

    @Override
    public void deleteAccount(@NonNull final CompositeSubscription compositeSubscription,
                              @NonNull final OnDeleteAcccountListener onDeleteAccountListener)
    {
        compositeSubscription.add(mNetworkManager.deleteUserProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        onDeleteAccountListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response)
                    {
                        onDeleteAccountListener.onSuccess();
                    }
                }));
    }
}
