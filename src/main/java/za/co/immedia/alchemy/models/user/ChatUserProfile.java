package za.co.immedia.alchemy.models.user;

import java.io.Serializable;

/**
 * A chat member's profile, handed whole to the chat view. Nothing in the tree reads its fields
 * yet.
 */
public class ChatUserProfile implements Serializable {
}
