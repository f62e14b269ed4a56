package za.co.immedia.alchemy.models.subscription;

import java.io.Serializable;

/**
 * One subscription in UserResponse.subscriptions. Nothing in the tree reads its fields yet.
 */
public class Subscription implements Serializable {
}
