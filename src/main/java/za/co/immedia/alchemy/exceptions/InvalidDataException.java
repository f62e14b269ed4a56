package za.co.immedia.alchemy.exceptions;

/**
 * Input that failed a check before any request was sent. The message is shown to the user.
 */
public class InvalidDataException extends Exception {

    public InvalidDataException(String message) {
        super(message);
    }
}
