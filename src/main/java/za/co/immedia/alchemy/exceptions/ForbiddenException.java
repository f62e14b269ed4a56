package za.co.immedia.alchemy.exceptions;

/**
 * A request the server refused as forbidden (HTTP 403). Presenters tell it apart from
 * UnauthorizedException with instanceof.
 */
public class ForbiddenException extends Exception {
}
