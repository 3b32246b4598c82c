package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.garvavio.mobile.score.activity.main.WebViewActivity;

/** A download link in the web page: handed to the system (browser/download manager). */
public class DownloadHandler implements DownloadListener {
    WebViewActivity a;

    public DownloadHandler(WebViewActivity a, Object unused) { this.a = a; }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
