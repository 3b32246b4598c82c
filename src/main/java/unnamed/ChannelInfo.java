/*
 * Holds a channel name together with the other string parameters read with it; only the channel
 * has a getter.
 */
package unnamed;

import java.util.Map;

public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public String getChannel() {
        return channel;
    }
}
