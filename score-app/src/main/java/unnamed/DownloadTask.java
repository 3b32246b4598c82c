/*
 * Copies a URL to a file on the background thread that execute starts. After each chunk it posts
 * progress to the main thread, and at the end it posts exactly one result to the listener.
 * Progress shows the kilobytes received and, when the server reports a length, a percentage and
 * bar position. cancel sets a volatile flag that the copy loop checks before every read, so the
 * copy stops after the current chunk and reports code 999. Any exception reports NETWORK_ERROR,
 * and the finally block closes both streams and disconnects in every case.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file of the score app (the new APK) with progress, then answers param "DownloadFile" with the saved
 * path ("100") or the error. (The main app's unnamed.DownloadTask is another class of this name.)
 */
public class DownloadTask implements Runnable {
    BaseActivity activity;
    RequestResultListener listener;
    String url, savePath;
    TextView done, progress;
    ProgressBar bar;
    volatile boolean cancelled;

    public DownloadTask(BaseActivity activity, RequestResultListener listener, String url, String savePath, TextView done,
                        TextView progress, ProgressBar bar) {
        this.activity = activity;
        this.listener = listener;
        this.url = url;
        this.savePath = savePath;
        this.done = done;
        this.progress = progress;
        this.bar = bar;
    }

    public void execute() { new Thread(this).start(); }

    public void cancel() { cancelled = true; }

    @Override
    public void run() {
        String code = "100", msg = "";
        HttpURLConnection c = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            // Is -1 when the server sends no length; the total > 0 check below then skips the bar
            // and percentage, and only the kilobyte text updates.
            final int total = c.getContentLength();
            in = c.getInputStream();
            out = new FileOutputStream(savePath);
            byte[] b = new byte[8192];
            int n, sum = 0;
            // The loop ends at end of stream, when read returns -1, or as soon as cancel has set
            // the flag.
            while (!cancelled && (n = in.read(b)) > 0) {
                out.write(b, 0, n);
                sum += n;
                // Copied into a final local because the posted runnable runs later on the main
                // thread, while sum keeps growing.
                final int got = sum;
                RequestTask.MAIN.post(new Runnable() {
                    public void run() {
                        done.setText(got / 1024 + "K");
                        if (total > 0) {
                            // Integer math, for example 512000 of 1024000 bytes gives 51200000 /
                            // 1024000 = 50.
                            bar.setProgress(got * 100 / total);
                            progress.setText(got * 100 / total + "%");
                        }
                    }
                });
            }
            out.close();
            in.close();
            // Checked after the streams close, so a cancelled copy reports 999 instead of the
            // default 100, with the saved path still passed along.
            if (cancelled) {
                code = "999";
                msg = "下载已取消";
            }
        } catch (Exception e) {
            code = "NETWORK_ERROR";
            msg = "下载失败";
        } finally {
            try { if (out != null) out.close(); } catch (Exception ignored) {}
            try { if (in != null) in.close(); } catch (Exception ignored) {}
            if (c != null) c.disconnect();
        }
        final String fc = code, fm = msg;
        // The result is posted to the main thread so the listener can touch views; the param
        // "DownloadFile" lets a shared listener tell this reply apart.
        RequestTask.MAIN.post(new Runnable() {
            public void run() { listener.onRequestResult(fc, fm, savePath, 0, "DownloadFile", ""); }
        });
    }
}
