/*
 * Decides whether Apache HttpClient follows a redirect, widening the default verdict with a
 * per-instance call counter so that extra 301/302 follows stop after the first few calls.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

final class RedirectLimitHandler extends DefaultRedirectHandler {
    final HttpConnector owner;
    int redirectCount;

    RedirectLimitHandler(HttpConnector owner) {

        this.owner = owner;
    }

    // Also follows 301/302 responses the default handler rejects, for fewer than five calls.
    @Override
    public final boolean isRedirectRequested(HttpResponse httpResponse, HttpContext httpContext) {

        // The counter is never reset, so calls for every request through this instance add up;
        // from the fifth call on only the default handler's verdict applies.
        this.redirectCount = this.redirectCount + 1;
        boolean flag = super.isRedirectRequested(httpResponse, httpContext);
        if (!flag && this.redirectCount < 5) {
            int i = httpResponse.getStatusLine().getStatusCode();
            if (i == 301 || i == 302) {
                return true;
            }
        }
        return flag;
    }
}
