package za.co.immedia.alchemy.network;

import rx.Observable;

import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.reports.GlobalLabsUserResponse;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;

/**
 * Entry to the Global Labs (patient reports) API. Like NetworkManager, each method returns the
 * gateway's cold Observable, so the request starts when the caller subscribes.
 */
public class GlobalLabsNetworkManager {

    private final GlobalLabsGateway mGlobalLabsGateway;
    /**
     * Kept for the signed-in Global Labs calls; createUser does not need it.
     */
    private final GlobalLabsAuthorizedGateway mGlobalLabsAuthorizedGateway;

    public GlobalLabsNetworkManager(GlobalLabsGateway globalLabsGateway, GlobalLabsAuthorizedGateway globalLabsAuthorizedGateway) {
        mGlobalLabsGateway = globalLabsGateway;
        mGlobalLabsAuthorizedGateway = globalLabsAuthorizedGateway;
    }

    public Observable<GlobalLabsUserResponse> createUser(GlobalLabsUser globalLabsUser) {
        return mGlobalLabsGateway.createUser(globalLabsUser);
    }
}
