package za.co.immedia.alchemy.exceptions;

/**
 * Thrown when there is nothing to load or show.
 */
public class NoContentException extends Exception {

    public NoContentException(String message) {
        super(message);
    }
}
