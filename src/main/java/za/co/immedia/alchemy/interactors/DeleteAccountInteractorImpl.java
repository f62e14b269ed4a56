package za.co.immedia.alchemy.interactors;

import za.co.immedia.alchemy.interactors.interfaces.DeleteAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Deletes the signed-in user's account on the server (DELETE users/me) with OtpInteractorImpl's
 * deleteAccount, which has the signature both interfaces declare.
 */
public class DeleteAccountInteractorImpl extends OtpInteractorImpl implements DeleteAccountInteractor
{
    public DeleteAccountInteractorImpl(NetworkManager networkManager,
                                       GlobalLabsNetworkManager globalLabsNetworkManager,
                                       FirebaseNetworkManager firebaseNetworkManager)
    {
        super(networkManager, globalLabsNetworkManager, firebaseNetworkManager);
    }
}
