/*
 * Checks how RetrofitErrorHandler turns Retrofit failures into the Throwable that callers see. A
 * 401 becomes UnauthorizedException with the RetrofitError as its cause, and a 403 becomes
 * ForbiddenException. Any other HTTP status comes back as the very same RetrofitError, and a
 * network error comes back as its underlying IOException. Each test gets the shared handler from
 * getInstance and builds its errors with Retrofit's own factory methods.
 */
package za.co.immedia.alchemy.network;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.SocketTimeoutException;
import java.util.Collections;

import org.junit.Test;

import retrofit.RetrofitError;
import retrofit.client.Response;

import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.exceptions.handler.RetrofitErrorHandler;

/** How Retrofit failures reach the interactors. */
public class RetrofitErrorHandlerTest {

    /**
     * Builds an HTTP failure for the given status with a null body, converter and success type, so
     * the handler has only the status to act on.
     */
    private static RetrofitError httpError(int status) {
        Response response = new Response("http://localhost/1.21.0/api/t/users/me", status, "reason",
                Collections.emptyList(), null);
        return RetrofitError.httpError(response.getUrl(), response, null, null);
    }

    @Test
    public void unauthorizedAndForbiddenBecomeTheirExceptions() {
        RetrofitErrorHandler handler = RetrofitErrorHandler.getInstance();
        Throwable unauthorized = handler.handleError(httpError(401));
        Throwable forbidden = handler.handleError(httpError(403));

        assertTrue(unauthorized instanceof UnauthorizedException);
        assertTrue(unauthorized.getCause() instanceof RetrofitError);
        assertTrue(forbidden instanceof ForbiddenException);
    }

    @Test
    public void otherStatusesStayRetrofitErrors() {
        RetrofitError notFound = httpError(404);
        // assertSame rather than equality: the handler must hand back the object it was given, not
        // a copy or a wrapper.
        assertSame(notFound, RetrofitErrorHandler.getInstance().handleError(notFound));
    }

    @Test
    public void networkFailuresArriveAsTheirIoCause() {
        SocketTimeoutException timeout = new SocketTimeoutException("timeout");
        RetrofitError error = RetrofitError.networkError("http://localhost/1.21.0/api/t/livestreams", timeout);
        // The timeout itself comes back, unwrapped, so callers can test for the IOException type
        // directly.
        assertSame(timeout, RetrofitErrorHandler.getInstance().handleError(error));
    }
}
