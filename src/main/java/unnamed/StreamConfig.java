/*
 * Stream settings of mute state, URL and retry count fixed at creation, plus a settable timestamp;
 * quality is always the Medium level.
 */
package unnamed;

public class StreamConfig {
    public enum QualityLevel{
        /**
         * Levels map to integers High 2, Medium 1, Default 0; the constructor stores Medium, so
         * quality is 1.
         */
        High(2),Medium(1),Default(0);

        private int value;
        QualityLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public long timestamp;

    public final boolean muted;
    public final String url;
    public final int retryCount;
    public final int quality;

    public StreamConfig(boolean muted, String url, int retryCount) {
        this.muted = muted;
        this.url = url;
        this.retryCount = retryCount;
        this.quality = QualityLevel.Medium.getValue();
    }
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
