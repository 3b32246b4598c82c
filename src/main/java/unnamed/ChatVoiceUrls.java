package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.config.PBBasicConfig;

/**
 * The full address of a chat voice clip: the basic config's chatVoiceDataServer before the clip's path.
 */
public class ChatVoiceUrls {

    public static String getChatVoiceUrl(String path) {
        PBBasicConfig config = AppContext.component().configManager().getBasicConfig();
        String server = config == null || config.chatVoiceDataServer == null ? "" : config.chatVoiceDataServer;
        return server + path;
    }
}
