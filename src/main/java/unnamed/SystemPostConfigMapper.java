package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;

public final class SystemPostConfigMapper implements dgv {

    private static final SystemPostConfigMapper INSTANCE = new SystemPostConfigMapper();

    private SystemPostConfigMapper() {
    }

    public static dgv getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object config) {
        // The result is whatever isHomePost returns, boxed as Object; a non-config argument fails
        // the cast.
        return MessageMainFragment.isHomePost((PBSystemPostConfig) config);
    }
}
