package za.co.immedia.alchemy.exceptions.handler;

import java.net.HttpURLConnection;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;

/**
 * Turns Retrofit 1 failures into the exceptions the presenters test for.
 * <ul>
 *     <li>HTTP 401 becomes {@link UnauthorizedException}, which makes callers refresh the token.</li>
 *     <li>HTTP 403 becomes {@link ForbiddenException}.</li>
 *     <li>A network failure is passed on as its I/O cause (for example a
 *     {@link java.net.SocketTimeoutException} or {@link java.net.UnknownHostException}), so the
 *     retry checks in the interactors see it.</li>
 *     <li>Anything else is handed back as the {@link RetrofitError} itself, which keeps the
 *     response for callers that read the status or body.</li>
 * </ul>
 * No caller tests for UserNotRegisteredException on a 404, so a 404 stays a RetrofitError.
 */
public class RetrofitErrorHandler implements ErrorHandler {

    private static final RetrofitErrorHandler INSTANCE = new RetrofitErrorHandler();

    private RetrofitErrorHandler() {
    }

    /**
     * The handler keeps no state, so every adapter shares this one instance.
     */
    public static RetrofitErrorHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        if (cause.getKind() == RetrofitError.Kind.NETWORK && cause.getCause() != null) {
            return cause.getCause();
        }

        Response response = cause.getResponse();
        if (response != null) {
            switch (response.getStatus()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: {
                    UnauthorizedException unauthorized = new UnauthorizedException();
                    unauthorized.initCause(cause);
                    return unauthorized;
                }
                case HttpURLConnection.HTTP_FORBIDDEN: {
                    ForbiddenException forbidden = new ForbiddenException();
                    forbidden.initCause(cause);
                    return forbidden;
                }
                default:
                    break;
            }
        }
        return cause;
    }
}
