/*
 * Keeps downloadable H5 page files in the app's internal "H5" directory and hands out URLs for
 * them. getH5Path prefers a downloaded copy and falls back to the asset URL. updateH5 schedules
 * checkH5Version on an IO thread, which compares the given version with the one stored in BasicDb
 * under the file name. Only when the given version is newer does it download into "H5_temp", copy
 * the file into "H5" and record that version. Because the version is saved only after a successful
 * copy, a failed download is retried on the next update with the same version.
 */
package unnamed;

import android.content.Context;

import com.braviro.bobo.AppContext;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class H5Manager {

    /**
     * @param fileName  表示要找的文件
     */
    public static String getH5Path(Context context, String fileName) {
        File localDir = FileUtils.getInternalDataDir(context, "H5");
        File localFile = new File(localDir, fileName);
        return localFile.exists() ? String.format("file://%s", localFile.getAbsolutePath()) : FileUtils.assetUrl(fileName);
    }

    public static void updateH5(Context context, String fileName, int externalVersion) {
        RxThreadUtils.runOnIO(H5CheckTask.create(fileName, externalVersion, context));
    }

    static void checkH5Version(String fileName, int externalVersion, Context context) {

        // A missing or unparsable stored value counts as 0, so any positive remote version
        // triggers a download. For example, stored "3" with remote 4 downloads, while remote 3
        // does nothing.
        int localVersion = getLocalH5Version(fileName);
        Logger.logDebug("checkH5() called update version = [%s], localH5Version = [%s], fileName = [%s]",
                externalVersion, localVersion, fileName);

        if (externalVersion > localVersion) {// 需要更新最新的数据
            // 下载网页数据
            boolean isSuccess = downloadH5(context, fileName);

            Logger.logDebug("checkH5() called update isSuccess = [%s], fileName = [%s], version = [%s]",
                    isSuccess, fileName, externalVersion);

            if (isSuccess) {
                saveH5Version(fileName, String.valueOf(externalVersion));
            }
        }
    }

    private static int getLocalH5Version(String key) {
        return ObjectUtils.parseIntOrDefault(BasicDb.getInstance().getString(key), 0);
    }

    private static void saveH5Version(String key, String value) {
        BasicDb.getInstance().putString(key, value);
    }

    /**
     * On copy failure the temp file is deleted. On success it stays in H5_temp until the next
     * download of the same name clears it first.
     */
    public static boolean downloadH5(Context context, String fileName) {
        String url = buildH5Url(fileName);
        File targetFile = downloadFile(context, url, fileName);

        boolean isSuccess = copyH5(context, targetFile, fileName);

        if (!isSuccess) {
            FileUtils.deleteFile(targetFile);
        }

        return isSuccess;
    }

    /**
     * Returns false when nothing was downloaded. The previous copy in H5 is deleted before
     * copyFile runs, so a failed copy does not leave the old version in place.
     */
    private static boolean copyH5(Context context, File fromFile, String fileName) {
        Logger.logDebug("copyH5() called fromFile = [%s], fileName = [%s]", fromFile, fileName);
        if (fromFile == null || !fromFile.exists()){
            return false;
        }

        // to Dir
        File localDir = FileUtils.getInternalDataDir(context, "H5");
        File toFile = new File(localDir, fileName);
        FileUtils.deleteFile(toFile);

        // Copy to Dir
        try {
            FileUtils.copyFile(fromFile, toFile);
        } catch (IOException e) {
            Logger.logError(e, "execution occurs error:" + e);
            return false;
        }

        Logger.logDebug("copyH5() success! fileName = [%s]", fileName);
        return true;
    }

    /**
     * Downloads the file at url into the temporary H5 directory.
     *
     * @return the downloaded file, or null on failure
     */
    private static File downloadFile(Context context, String url, String fileName) {
        // Returns null for a non-2xx response, a missing or zero-length saved file, or any thrown
        // error, network failures included. It runs a synchronous call on the shared API
        // OkHttpClient, so it has to run off the main thread.
        File targetFile = null;
        try {
            // comes from internal data dir
            File tmpDir = FileUtils.getInternalDataDir(context, "H5_temp");

            // clear file first
            FileUtils.deleteFile(new File(tmpDir, fileName));

            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();

            OkHttpClient client = AppContext.component().apiHttpClient();
            Response response = client.newCall(request).execute();

            if (!response.isSuccessful()) {
                Logger.logError("call download() failed, request error, url = [%s], code = [%s]", url, response.code());
                // Closing the unsuccessful response releases its connection.
                response.close();
            } else {
                targetFile = ResponseFileSaver.saveResponseToFile(response, tmpDir.getAbsolutePath(), fileName);
                Logger.logDebug("complete, url:%s, download2File:%s, length = [%s], code = [%s]", url, targetFile, (targetFile == null ? 0 : targetFile.length()), response.code());

                if (targetFile == null || targetFile.length() <= 0) {
                    Logger.logError("call download() failed, empty size, url = [%s], fileName = [%s]", url, fileName);
                    targetFile = null;
                }
            }

        } catch (Throwable e) {
            Logger.logError(e, "download apk occurs error:" + e);
        }
        return targetFile;
    }

    private static String buildH5Url(String fileName) {
        // Appends the file name, unencoded, to a fixed base address.
        return String.format("%s%s", "https://data.example/config/h5/", fileName);
    }

}
