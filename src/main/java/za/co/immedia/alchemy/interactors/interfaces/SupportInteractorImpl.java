/*
 * Keeps the NetworkManager it is given but implements the method-less SupportInteractor, so it
 * offers no calls.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import za.co.immedia.alchemy.network.NetworkManager;

public class SupportInteractorImpl implements SupportInteractor {
    private final NetworkManager mNetworkManager;

    public SupportInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }
}
