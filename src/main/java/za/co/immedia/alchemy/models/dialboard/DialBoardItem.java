package za.co.immedia.alchemy.models.dialboard;

import java.io.Serializable;

/**
 * One entry of the dial board, handed whole to the dial board view. Nothing in the tree reads its
 * fields yet.
 */
public class DialBoardItem implements Serializable {
}
