/*
 * Deletes old log files from one folder and keeps the newest ones. File names are sorted as
 * strings, which is date order when they follow the yyyyMMdd.log pattern used to recognise today's
 * file. Today's file is never deleted. The newest earlier file is read, wrapped in a small JSON
 * object and passed to the LogPolicy, and it is kept if the policy rejects it. Cleaning runs on a
 * new thread, and only when Wi-Fi is connected and the network is usable.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志清理功能。
 */
public final class LogCleaner {
    private File logDirectory = null;
    private LogPolicy policy = null;

    /**
     * 构造日志清理对象。
     * @param logPath 日志文件夹目录。
     * @param logPolicy 日志清理策略。
     */
    public LogCleaner(String logPath, LogPolicy logPolicy) {
        logDirectory = new File(logPath);
        policy = logPolicy;
    }

    /**
     * 用errorType生成一个Json格式错误信息。
     */
    private static String buildErrorJson(String errorType) {
        // Returns an empty string if JSONObject.put throws.
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("type", "id");
            errorJson.put("error", errorType);
            return errorJson.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 根据策略定义，清除旧的日志文件。
     */
    final synchronized void cleanOldLogs() {
        // 目录不存在，目录为空，直接返回。
        if (logDirectory == null || !logDirectory.exists() ||
                !logDirectory.isDirectory() || logDirectory.list().length == 0) {
            return;
        }

        // 获得文件名列表。
        List<String> filesList = new ArrayList<String>();
        String[] files = logDirectory.list();
        for (String str : files) {
            filesList.add(str);
        }
        Collections.sort(filesList);
        // After the sort, the last name is the newest log by name.
        String lastLogDate = filesList.get(filesList.size() - 1);

        // 获得现在总共的文件数
        int filesNumber = filesList.size();
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String currentDateString = dateFormat.format(currentDate) + ".log";
        // lastLogDate是今天的日志文件。不清理。
        if (lastLogDate.equals(currentDateString)) {
            // Today's log is the only file, so there is nothing to clean.
            if (filesList.size() < 2) {
                return;
            }
            lastLogDate = filesList.get(filesList.size() - 2);
            // Leaves today's file, which is last in the list, out of the delete loop.
            -- filesNumber;
        }

        // 最后一个日志文件交给策略处理，未被接受时保留该文件
        String errorJson = buildErrorJson(LogLineReader.read(logDirectory.getAbsolutePath(),
                lastLogDate));
        boolean accepted = policy.accept(errorJson);
        if (!accepted) {
            // A rejected file is left out of the delete loop as well. Example: five files with
            // today's last and the policy rejecting: filesNumber goes 5, 4, 3, so the three oldest
            // are deleted.
            -- filesNumber;
        }

        // 清除旧的日志文件
        for (int i = 0; i < filesNumber; ++ i) {
            String dateStr = filesList.get(i);
            // 清除最旧的若干个日志文件。
            File fileToDelete = new File(logDirectory, dateStr);
            fileToDelete.delete();
        }
    }

    /**
     * 启动清理功能，仅适用于wifi环境。
     */
    public final void startCleanupIfWifi(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =
                connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // Wi-Fi alone is not enough; NetworkUtil must also report the network as available.
        boolean isWifiConnected = networkInfo != null && networkInfo.isConnected()
                                  && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        boolean canNetworkUsed = NetworkUtil.isAvailable(context);

        if (isWifiConnected && canNetworkUsed) {
            // cleanOldLogs is synchronized, so concurrent calls on one cleaner run one at a time.
            new Thread(new LogCleanTask(this)).start();
        }
    }
}
