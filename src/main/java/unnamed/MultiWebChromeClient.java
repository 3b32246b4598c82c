/*
 * Forwards WebView chrome callbacks to a list of clients so several handlers can share one
 * WebView. Most notification callbacks run the base implementation, then each client in list
 * order. Callbacks returning a boolean ask the clients in order and stop at the first that returns
 * true, returning false if none does. Getters return the first non-null client result, else the
 * base default. setClients must be called before the WebView fires any callback, since every
 * method iterates the list without a null check.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

public class MultiWebChromeClient extends WebChromeClient {
    /**
     * Order matters: earlier clients get each callback first and can claim boolean ones before
     * later clients see them.
     */
    private List<WebChromeClient> clients;

    /**
     * The list is fixed-size and backed by the varargs array. With no arguments it is empty, so
     * boolean callbacks return false and getters fall back to the base.
     */
    public void setClients(WebChromeClient... clients) {
        this.clients = Arrays.asList(clients);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Each client sees every progress update; no client can stop the others from receiving it.
        for (WebChromeClient client : clients) {
            client.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        for (WebChromeClient client : clients) {
            client.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        for (WebChromeClient client : clients) {
            client.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
        for (WebChromeClient client : clients) {
            client.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The same callback object goes to every client, so any of them may invoke it to leave
        // custom view mode.
        super.onShowCustomView(view, callback);
        for (WebChromeClient client : clients) {
            client.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);
        for (WebChromeClient client : clients) {
            client.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        for (WebChromeClient client : clients) {
            client.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Because result starts false and the loop breaks once it turns true, the |= just records
        // the first client that returns true. For example, with clients returning false, true and
        // true, the third is never called and true is returned.
        boolean result = false;
        for (WebChromeClient client : clients) {
            result |= client.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            if (result) {
                break;
            }
        }
        return result;
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
        for (WebChromeClient client : clients) {
            client.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        for (WebChromeClient client : clients) {
            client.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The first client returning true handles the alert and must confirm or cancel the
        // JsResult. If all return false, the WebView shows its default dialog.
        boolean r = false;
        for (WebChromeClient client : clients) {
            r |= client.onJsAlert(view, url, message, result);
            if (r) {
                break;
            }
        }
        return r;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Same first-true rule: the claiming client owns the JsResult.
        boolean r = false;
        for (WebChromeClient client : clients) {
            r |= client.onJsConfirm(view, url, message, result);
            if (r) {
                break;
            }
        }
        return r;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Same first-true rule: the claiming client must answer the JsPromptResult.
        boolean r = false;
        for (WebChromeClient client : clients) {
            r |= client.onJsPrompt(view, url, message, defaultValue, result);
            if (r) {
                break;
            }
        }
        return r;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Same first-true rule for the beforeunload prompt.
        boolean r = false;
        for (WebChromeClient client : clients) {
            r |= client.onJsBeforeUnload(view, url, message, result);
            if (r) {
                break;
            }
        }
        return r;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                totalQuota, quotaUpdater);
        // Every client gets the same quota updater, so each may call it.
        for (WebChromeClient client : clients) {
            client.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                    totalQuota, quotaUpdater);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        for (WebChromeClient client : clients) {
            client.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Each client gets the same permission callback after the base implementation has run.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        for (WebChromeClient client : clients) {
            client.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
        for (WebChromeClient client : clients) {
            client.onGeolocationPermissionsHidePrompt();
        }
    }



    @RequiresApi(21)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        for (WebChromeClient client : clients) {
            client.onPermissionRequest(request);
        }
    }

    @RequiresApi(21)
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
        for (WebChromeClient client : clients) {
            client.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public boolean onJsTimeout() {
        boolean result = false;
        for (WebChromeClient client : clients) {
            // Same first-true rule as the JavaScript dialogs.
            result |= client.onJsTimeout();
            if (result) {
                break;
            }
        }
        return result;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Three-argument form: all clients receive it, unlike the ConsoleMessage form, which stops
        // at the first client returning true.
        super.onConsoleMessage(message, lineNumber, sourceID);
        for (WebChromeClient client : clients) {
            client.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        boolean result = false;
        for (WebChromeClient client : clients) {
            // Returning false when no client claims the message leaves the default console
            // handling to the WebView.
            result |= client.onConsoleMessage(consoleMessage);
            if (result) {
                break;
            }
        }
        return result;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The first non-null poster wins. For example, with clients returning null and then a
        // bitmap, that bitmap is returned and later clients are skipped.
        Bitmap result = null;
        for (WebChromeClient chromeClient : clients) {
            result = chromeClient.getDefaultVideoPoster();
            if (result != null) {
                break;
            }
        }
        return result == null ? super.getDefaultVideoPoster() : result;
    }

    @Override
    public View getVideoLoadingProgressView() {
        View v = null;
        for (WebChromeClient chromeClient : clients) {
            v = chromeClient.getVideoLoadingProgressView();
            if (v != null) {
                break;
            }
        }
        // Falls back to the base view only when every client returned null.
        return v == null ? super.getVideoLoadingProgressView() : v;
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // Each client receives the same history callback.
        super.getVisitedHistory(callback);
        for (WebChromeClient chromeClient : clients) {
            chromeClient.getVisitedHistory(callback);
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
            fileChooserParams) {
        // The first client returning true owns filePathCallback and must deliver a result. If all
        // return false, the chooser is left to the WebView's default handling.
        boolean result = false;
        for (WebChromeClient chromeClient : clients) {
            result |= chromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            if (result) {
                break;
            }
        }
        return result;
    }
}
