package za.co.immedia.alchemy.models.alert;

import java.io.Serializable;

/**
 * One entry of the reply to joining or leaving several chat groups at once. Nothing in the tree
 * reads its fields yet.
 */
public class GroupAlertResponse implements Serializable {
}
