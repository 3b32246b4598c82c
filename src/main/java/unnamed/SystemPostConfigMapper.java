package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import rx.functions.Func1;

public final class SystemPostConfigMapper implements Func1 {

    private static final SystemPostConfigMapper INSTANCE = new SystemPostConfigMapper();

    private SystemPostConfigMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object config) {
        // The result is whatever isHomePost returns, boxed as Object; a non-config argument fails
        // the cast.
        return MessageMainFragment.isHomePost((PBSystemPostConfig) config);
    }
}
