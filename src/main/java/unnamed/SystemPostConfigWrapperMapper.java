package unnamed;

import com.braviro.bobo.protocol.config.PBSystemPostConfig;

public final class SystemPostConfigWrapperMapper implements dgv {

    private static final SystemPostConfigWrapperMapper INSTANCE = new SystemPostConfigWrapperMapper();

    private SystemPostConfigWrapperMapper() {
    }

    public static dgv getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object config) {
        // Wraps each config in a fresh NoticeFeedItem, so no item instance is reused.
        return new NoticeFeedItem((PBSystemPostConfig) config);
    }
}
