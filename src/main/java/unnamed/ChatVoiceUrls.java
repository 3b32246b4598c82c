package unnamed;

import com.braviro.bobo.AppContext;

public class ChatVoiceUrls {

    public static String getChatVoiceUrl(String path) {
        return AppContext.component().configManager().getServerConfig().chatVoiceDataServer + path;
    }
}
