package unnamed;

import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import rx.functions.Func1;

public final class SystemPostConfigWrapperMapper implements Func1 {

    private static final SystemPostConfigWrapperMapper INSTANCE = new SystemPostConfigWrapperMapper();

    private SystemPostConfigWrapperMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object config) {
        // Wraps each config in a fresh NoticeFeedItem, so no item instance is reused.
        return new NoticeFeedItem((PBSystemPostConfig) config);
    }
}
