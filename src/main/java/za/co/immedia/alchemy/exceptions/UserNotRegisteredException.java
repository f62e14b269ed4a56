package za.co.immedia.alchemy.exceptions;

/**
 * Reported when there is no stored user, or no refresh token, to refresh an access token with.
 */
public class UserNotRegisteredException extends Exception {
}
