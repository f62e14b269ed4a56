package za.co.immedia.alchemy.interactors

import javax.inject.Provider
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager

/**
 * Holds the GlobalLabs network manager and the subscription source AlchemyGloballabsModule gives
 * it. GlobalLabs reports are off for this tenant, so it has no calls yet.
 */
class GlobalLabsInteractorImpl(
    val globalLabsNetworkManager: GlobalLabsNetworkManager,
    val compositeSubscriptionProvider: Provider<CompositeSubscription>
) : GlobalLabsInteractor
