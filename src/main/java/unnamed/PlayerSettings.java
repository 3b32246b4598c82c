/*
 * Mutable AppEvent holding a player URL, room id, retry count and auto-retry switch; none of the
 * setters checks its input, and autoRetry starts false and retryCount 0 until set.
 */
package unnamed;

public class PlayerSettings implements AppEvent {

    private String url;
    private String roomId;
    private int retryCount;

    private boolean autoRetry = false;

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
