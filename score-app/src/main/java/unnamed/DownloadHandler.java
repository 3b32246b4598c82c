package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.garvavio.mobile.score.activity.main.WebViewActivity;

/** A download link in the web page: handed to the system (browser/download manager). */
public class DownloadHandler implements DownloadListener {
    WebViewActivity activity;

    public DownloadHandler(WebViewActivity activity, Object unused) { this.activity = activity; }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
