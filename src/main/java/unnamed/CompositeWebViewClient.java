/*
 * Fans out WebView page events to an ordered list of clients given to setClients. Until setClients
 * is called the list is empty, and this class behaves as a plain WebViewClient.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

/**
 * A WebViewClient that passes the page events to several clients in order; a URL is taken over when any of them
 * takes it.
 */
public class CompositeWebViewClient extends WebViewClient {
    /**
     * Starts as an empty fixed-size list, so the loops below do nothing before setClients runs.
     */
    private List<WebViewClient> clients = Arrays.asList();

    public void setClients(WebViewClient... clients) {
        this.clients = Arrays.asList(clients);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (WebViewClient client : clients) {
            // Stops at the first client that takes the URL; clients after it are not asked.
            if (client.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The base handler runs before the delegates for page start and finish. URL loading works
        // the other way, with the delegates asked first.
        super.onPageStarted(view, url, favicon);
        for (WebViewClient client : clients) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        for (WebViewClient client : clients) {
            client.onPageFinished(view, url);
        }
    }
}
