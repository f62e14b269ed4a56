package za.co.immedia.alchemy.models.user;

import java.io.Serializable;

/**
 * Reply to a registration with profile fields. Nothing in the tree reads its fields yet.
 */
public class UserWithProfileKeysResponse implements Serializable {
}
