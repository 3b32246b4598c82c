/*
 * Full-screen dialog that shows a web page in a BridgeWebView and is built through
 * WebViewDialogBuilder. The builder inflates the layout, turns off closing on outside taps, wires
 * two views and starts loading the URL. The close view dismisses the dialog and then calls
 * AppExit.clearAndFinishAll. The other view reports "success" to the optional callback before
 * dismissing. show() skips showing while the context's activity is finishing and logs any
 * exception instead of throwing it.
 */
package unnamed;

import rx.functions.Action1;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.qiniu.R;

public class WebViewDialog extends Dialog {

    /**
     * Private, so the builder is the only way to create one.
     */
    private WebViewDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        try {
            if (!ResourceUtils.isActivityFinishing(getContext())) {
                super.show();
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }

    }

    public static class WebViewDialogBuilder {
        private String url;
        private Action1 callback;
        private Context context;

        public WebViewDialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebViewDialogBuilder setCallback(Action1 callback) {
            this.callback = callback;
            return this;
        }

        public WebViewDialogBuilder(Context context) {
            this.context = context;
        }


        public WebViewDialog build() {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final WebViewDialog dialog = new WebViewDialog(context, R.style.core_dialog);
            View contentView = inflater.inflate(R.layout.dialog_webview_fullscrean, null);
            // Outside taps do not close the dialog, so it ends through its two views or through a
            // cancel such as the back key.
            dialog.setCanceledOnTouchOutside(false);
            dialog.addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            View close = contentView.findViewById(R.id.closeView);
            close.setOnClickListener(new SimpleClickListener() {
                @Override
                public void a(View view) {
                    dialog.dismiss();
                    // Unlike the other view, this path never calls the callback.
                    AppExit.clearAndFinishAll();
                }
            });
            contentView.findViewById(R.id.overView).setOnClickListener(new SimpleClickListener() {
                @Override
                public void a(View view) {
                    // The callback is read at click time, not at build time, so a setCallback made
                    // after build still takes effect.
                    if (callback != null) {
                        callback.call("success");
                    }
                    dialog.dismiss();
                }
            });
            BridgeWebView webView = (BridgeWebView) contentView.findViewById(R.id.webView);
            configureWebView(webView);
            // A transparent background lets the dialog theme show through behind the page.
            webView.setBackgroundColor(ResourceUtils.getColor(R.color.transprent));
            // The page starts loading during build(), before the dialog is shown.
            webView.loadUrl(url);
            dialog.setContentView(contentView);
            return dialog;
        }

        private void configureWebView(BridgeWebView webView) {
            UiUtils.configureWebSettings(webView.getSettings());
            // Uses hardware layers from KitKat on and software layers on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true tells the framework the load was handled, so every link opens
                    // inside this WebView instead of another app.
                    view.loadUrl(url);
                    return true;
                }
            });
        }

    }
}
