/*
 * Checks remote config for a newer APK, downloads it into the cache download directory and offers
 * to install it. checkUpdate either downloads at once or, without storage permission, shows a
 * dialog whose confirmation requests that permission first; both paths run downloadToFile on the
 * IO thread through DownloadTask, and DownloadResultCallback hands its result to onDownloaded. A
 * valid cached file leads to an install dialog on the UI thread; otherwise the file is fetched
 * synchronously, and only a download started from the dialog opens the installer right away.
 */
package unnamed;

import rx.functions.Action3;

import com.tbruyelle.rxpermissions.RxPermissions;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.Gravity;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.commons.BaseApp;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * 版本更新, 包括检查更新, 显示更新对话框, 启动下载任务, 管理下载后的更新文件.
 *
 */
public class Updater {

    /**
     * Set while downloadFile runs, so an overlapping call on the same instance returns without
     * downloading.
     */
    private boolean checking;

    public void checkUpdate(final Activity activity, Observable.Transformer<Boolean, Boolean> resultCallback) {
        Logger.logDebug("start to check.");
        // Each guard returns silently: no update on the google channel, when the version names
        // match, when the remote code is not higher, or when no URL is configured.
        if ("google".equals(RemoteConfig.getChannel())) {
            return;
        }
        final String lastVersionName = RemoteConfig.getUpdateVersionName();
        final String currentVersionName = DeviceUtils.getVersionName(BaseApp.me());
        boolean b = StringUtils.isEqual(lastVersionName, currentVersionName);
        if (b) {
            return;
        }
        final int lastVersionCode = RemoteConfig.getUpdateVersionCode();
        int currentVersionCode = DeviceUtils.getVersionCode(BaseApp.me());
        // Example: a remote code of 120 against an installed 120 or 121 stops here.
        if (lastVersionCode <= currentVersionCode) {
            return;
        }
        final String url = RemoteConfig.getUpdateDownloadUrl();
        if (StringUtils.isEmpty(url)) {
            return;
        }
        boolean forceUpdate = false;
        int[] fcVersionCodes = RemoteConfig.getFcVersionCodes();
        // The update is forced when the installed version code appears in the remote forced list,
        // e.g. installed 118 with a list of 117 and 118.
        for (int versionCode : fcVersionCodes) {
            if (versionCode == currentVersionCode) {
                forceUpdate = true;
                break;
            }
        }

        final String md5 = RemoteConfig.getUpdateMd5();
        Logger.logDebug("lastVersionCode:%s, lastVersionName:%s, isForce:%s, up_md5:%s, url:%s",
                lastVersionCode, lastVersionName, forceUpdate, md5,
                url);
        // Without write permission the user is asked first; with it, the download starts with no
        // dialog and fromDialog is false.
        if (!PermissionHelper.hasPermissions(AppContext.me(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showUpdateDialog(activity, resultCallback, lastVersionName, lastVersionCode, url, md5, forceUpdate);
            return;
        }
        downloadApk(resultCallback, lastVersionName, lastVersionCode, url, md5, forceUpdate, false);
    }

    private void showUpdateDialog(Activity activity, Observable.Transformer<Boolean, Boolean> callback,
                                  String lastVersionName, int lastVersionCode, String url, String md5, boolean forceUpdate) {
        Logger.logInfo("cannot update apk cause have no external permission.");
        // When offline, no dialog is shown and the check ends with no effect.
        if (NetworkUtils.isConnected(AppContext.me())) {
            // The listener receives the version name, code and URL positionally and passes them
            // back to onUpdateConfirmed in the same order.
            new CoreDialog.CoreDialogBuilder(activity).setTitle("发现新版本v" + lastVersionName + ", 是否允许下载?")
                    .setMessage(AppContext.component().configManager().getAppUpdateInfo())
                    .setGravity(Gravity.LEFT)
                    .setPositiveButton("允许", UpdateClickListener.of(this, activity, callback, lastVersionName,
                            lastVersionCode, url, md5, forceUpdate)).create().show();
        }
    }

    void onUpdateConfirmed(final Activity activity, final Observable.Transformer<Boolean, Boolean> callback,
                           final String lastVersionName, final int lastVersionCode, final String url, final String md5,
                           final boolean forceUpdate, DialogInterface dialog, int which) {
        // The dialog is dismissed before the runtime permission prompt appears.
        dialog.dismiss();
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(VerifyCallback.of(this, callback, lastVersionName, lastVersionCode, url,
                        md5, forceUpdate), UpdaterErrorCallback.getInstance());
    }

    void onPermissionResult(Observable.Transformer<Boolean, Boolean> callback, String lastVersionName,
                            int lastVersionCode, String url, String md5, boolean forceUpdate, Boolean aBoolean) {
        if (aBoolean) {
            // fromDialog is true here, so a download that passes the MD5 check opens the installer
            // without a second dialog.
            downloadApk(callback, lastVersionName, lastVersionCode, url, md5, forceUpdate, true);
        } else {
            // When denied, a storage-permission explanation is shown on the top activity and
            // nothing is downloaded.
            PermissionHelper.showPermissionDialogById(ActivityStack.getTopActivity(), R.string.permissions_explanation_storage);
        }
    }

    static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    final void showInstallDialog(final File file, boolean forceUpdate, String lastVersionName) {
        showDownloadDialog(file, forceUpdate, lastVersionName);
    }

    void onDownloaded(boolean forceUpdate, String lastVersionName, Observable.Transformer<Boolean, Boolean> callback, String url,
                      boolean fromDialog, String md5, Boolean isExisted, File apk, String fileName) {
        Logger.logDebug("isExisted:%s, apk:%s, fileName:%s", isExisted, apk, fileName);
        // isExisted means the cached file exists and, when an MD5 is configured, matches it; the
        // install dialog is then posted to the UI thread.
        if (isExisted) {
            RxThreadUtils.runOnUi(ApkDownloadTask.of(this, apk, forceUpdate, lastVersionName),
                    callback);
        } else if (NetworkUtils.isConnected(AppContext.me())) {
            // Runs on the IO thread that called downloadToFile and blocks until the response is
            // saved.
            downloadFile(url, fileName);
            // Without fromDialog the new file is only cached; a later check that reaches
            // downloadToFile finds it valid and shows the install dialog.
            if (fromDialog && verifyMd5(md5, apk)) {
                RxThreadUtils.runOnUi(ApkInstallTask.of(apk));
            }
        }
    }

    static void installApk(File apk) {
        Activity activity = ActivityStack.getTopActivity();
        // The APK is exposed through the FileProvider authority with a read grant so the package
        // installer can open it; a top activity must exist.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(FileProvider.getUriForFile(activity, AppInfo.fileProviderAuthority, apk), "application/vnd.android.package-archive"));
    }

    private void showDownloadDialog(final File apk, boolean forceUpdate, String lastVersionName) {
        // A forced update shows a dialog that cannot be cancelled and has no negative button;
        // otherwise the user may dismiss it and install later.
        if (forceUpdate) {
            new CoreDialog.CoreDialogBuilder(ActivityStack.getTopActivity()).setTitle("有新版本v" + lastVersionName + "可更新")
                    .setMessage(AppContext.component().configManager().getAppUpdateInfo())
                    .setGravity(Gravity.LEFT)
                    .setPositiveButton("更新", UpdateOnClickListener.of(apk))
                    .setNegativeVisible(false).setCancelable(false).create().show();
        } else {
            new CoreDialog.CoreDialogBuilder(ActivityStack.getTopActivity()).setTitle("已下载新版本v" + lastVersionName + ", 是否马上安装?")
                    .setMessage(AppContext.component().configManager().getAppUpdateInfo())
                    .setGravity(Gravity.LEFT)
                    .setPositiveButton("安装", InstallOnClickListener.of(apk)).create().show();
        }
    }

    static void dismissAndInstallForUpdate(final File apk, DialogInterface dialog, int which) {
        dialog.dismiss();
        installApk(apk);
    }

    static void dismissAndInstall(final File apk, DialogInterface dialog, int which) {
        dialog.dismiss();
        installApk(apk);
    }

    /**
     * 启动更新下载任务.
     */
    private void startDownload(String url, int versionCode, String versionName,
                               String md5, Observable.Transformer<Boolean, Boolean> callback, Action3<Boolean,
            File, String> resultCallback) {
        RxThreadUtils.runOnIO(DownloadTask.of(this, url, versionCode, versionName, resultCallback,
                md5), callback);
    }

    final void downloadToFile(final String url, int versionCode, final String versionName,
                              final Action3 resultCallback, final String md5) {
        String fileName = null;
        try {
            fileName = URLEncoder.encode(url, Charset.defaultCharset().name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Used when the default charset name is unsupported, e.g. code 120 and name 2.1 give
            // 120_2.1.apk.
            fileName = versionCode + "_" + versionName + ".apk";
        }
        File file = new File(CacheDirProvider.getDownloadDir(), fileName);
        // The MD5 result is reported as whether a usable file already exists.
        resultCallback.call(verifyMd5(md5, file), file, fileName);
    }

    private boolean verifyMd5(String md5, File file) {
        boolean exists = FileUtils.isFile(file.getAbsolutePath());
        if (exists) {
            // With no MD5 configured, the file existing is enough to count as valid.
            if (StringUtils.isNotEmpty(md5)) {
                try {
                    String fileMd5 = FileUtils.computeMd5(file);
                    // The comparison ignores case, so upper- or lower-case hex digests both match;
                    // a null digest or any error counts as invalid.
                    exists = fileMd5 != null && fileMd5.equalsIgnoreCase(md5);
                    Logger.logDebug("fileMd5:%s, up_md5:%s, is md5 ok:%s", fileMd5, md5, exists);
                } catch (Exception e) {
                    Logger.logError(e, "check md5 occurs error:" + e);
                    exists = false;
                }
            }
        }
        return exists;
    }

    private void downloadFile(String downloadUrl, String fileName) {
        if (checking) {
            return;
        }
        checking = true;
        try {
            // The whole download directory is cleared first, so only the newest APK is kept.
            FileUtils.deleteRecursively(CacheDirProvider.getDownloadDir());
            Request request = new Request.Builder().get().url(downloadUrl).build();
            // Synchronous OkHttp call that blocks the current thread until the response arrives.
            Response response = AppContext.component().apiHttpClient().newCall(request).execute();
            File download2File = ResponseFileSaver.saveResponseToFile(response,
                    CacheDirProvider.getDownloadDir().getAbsolutePath(), fileName);
            Logger.logDebug("complete, url:%s, download2File:%s ", downloadUrl, download2File);
            // An empty or missing file is only logged; with fromDialog, the following verifyMd5
            // decides whether to install.
            if (download2File == null || download2File.length() <= 0) {
                Logger.logError("call download() failed, empty size, url = [%s], fileName = [%s]", downloadUrl, fileName);
            }
        } catch (Throwable throwable) {
            // Errors are logged and swallowed; finally clears checking so later downloads can run.
            Logger.logError(throwable, "download apk occurs error:" + throwable);
        } finally {
            checking = false;
        }
    }

    private void downloadApk(Observable.Transformer<Boolean, Boolean> callback, String lastVersionName, int
            lastVersionCode, String url, String md5, boolean forceUpdate, boolean fromDialog) {
        startDownload(url, lastVersionCode, lastVersionName, md5, callback,
                DownloadResultCallback.of(this, forceUpdate, lastVersionName, callback, url,
                        fromDialog, md5));
    }
}
