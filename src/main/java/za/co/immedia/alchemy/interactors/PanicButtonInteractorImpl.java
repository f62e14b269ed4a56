package za.co.immedia.alchemy.interactors;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public class PanicButtonInteractorImpl implements PanicButtonInteractor {
    private final NetworkManager mNetworkManager;

    public PanicButtonInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }
}
