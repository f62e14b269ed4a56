package za.co.immedia.alchemy.network.interfaces;

/**
 * Global Labs calls that carry the user's Global Labs token (added by the adapter's request
 * interceptor). None of the code in the tree calls one yet; the patient report calls belong here
 * once their screens exist.
 */
public interface GlobalLabsAuthorizedGateway {
}
