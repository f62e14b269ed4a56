package za.co.immedia.alchemy.exceptions;

/**
 * A request rejected because the access token is not accepted (HTTP 401). Presenters react to it
 * by refreshing the token and retrying.
 */
public class UnauthorizedException extends Exception {
}
