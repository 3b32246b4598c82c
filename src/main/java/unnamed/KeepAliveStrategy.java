/*
 * Gives the Apache HTTP client one fixed keep-alive period and ignores both response and context,
 * so keep-alive headers sent by the server have no effect.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class KeepAliveStrategy implements ConnectionKeepAliveStrategy {

    final HttpClientHolder client;

    KeepAliveStrategy(HttpClientHolder client) {
        this.client = client;
    }

    // Keeps idle connections alive for three minutes.
    public final long getKeepAliveDuration(HttpResponse response, HttpContext context) {
        return 180000L;
    }
}
