package za.co.immedia.alchemy.models.chat;

import java.io.Serializable;

/**
 * The campaign shown with a chat group, handed whole to the chat view. Nothing in the tree reads
 * its fields yet.
 */
public class ChatCampaign implements Serializable {
}
