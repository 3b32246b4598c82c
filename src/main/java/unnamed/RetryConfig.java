/*
 * AppEvent bundling retry settings; the constructor's kbps argument is stored as minBitrate.
 */
package unnamed;

public class RetryConfig implements AppEvent {
    public int minBitrate = 0;
    public boolean enabled = false;
    public int maxRetries = 0;

    public RetryConfig(int kbps, int maxRetries, boolean enabled) {
        this.minBitrate = kbps;
        this.maxRetries = maxRetries;
        this.enabled = enabled;
    }
}
