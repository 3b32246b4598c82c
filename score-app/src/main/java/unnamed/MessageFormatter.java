/*
 * Maps the three known load statuses to Chinese messages; any other status, including null, gives
 * an empty string.
 */
package unnamed;

/** The text of a load status. */
public class MessageFormatter {
    public static String format(String status) {
        if ("NETWORK_ERROR".equals(status)) return "网络连接失败，请稍后再试";
        if ("SERVER_ERROR".equals(status)) return "服务器繁忙，请稍后再试";
        if ("NO_DATA".equals(status)) return "暂无数据";
        return "";
    }
}
