package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvavio.mobile.score.activity.main.WebViewActivity;

/** Keeps links inside the web page screen, shows the address and closes the loading dialog when a page is done. */
public class WebPageClient extends WebViewClient {
    WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) { this.activity = activity; }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissLoadingDialog();
        if (activity.urlView != null) activity.urlView.setText(url);
    }
}
