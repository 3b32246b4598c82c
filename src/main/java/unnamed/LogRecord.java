/*
 * Holds one analytics log entry that toString renders as a comma-separated line. The line has a
 * yyyyMMddHHmmssSSS timestamp, then the event, page, user id, device id and three extras. The
 * fields are set only by the constructor.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 单条日志记录
 */
public final class LogRecord {
    private String userId;
    private String deviceId = "";
    private String pageName;
    private String eventName;
    private String extra1;
    private String extra2;
    private String extra3;

    public LogRecord(String eventName, String pageName, String uid, String deviceId, String extra1, String extra2, String extra3) {
        this.eventName = eventName;
        this.pageName = pageName;
        this.userId = uid;
        this.deviceId = deviceId;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public final String toString() {

        // The timestamp is taken when toString runs, not at construction, so two calls give
        // different lines.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer sb = new StringBuffer(format.format(Calendar.getInstance().getTime()));
        sb.append("," + eventName);
        sb.append("," + pageName);
        sb.append("," + userId);
        sb.append("," + deviceId);
        // Each extra is cut to its first 20 characters; shorter, empty or null values are appended
        // as they are, and a null prints as the text null.
        if (StringUtil.isEmpty(extra1) || extra1.length() < 20) {
            sb.append("," + extra1);
        } else {
            sb.append("," + extra1.substring(0, 20));
        }
        if (StringUtil.isEmpty(extra2) || extra2.length() < 20) {
            sb.append("," + extra2);
        } else {
            sb.append("," + extra2.substring(0, 20));
        }
        if (StringUtil.isEmpty(extra3) || extra3.length() < 20) {
            sb.append("," + extra3);
        } else {
            sb.append("," + extra3.substring(0, 20));
        }
        return sb.toString();
    }
}
