package unnamed;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Stateless mapper shared as one instance; the input must be a PBWinUser, or ClassCastException
 * follows.
 */
public final class MineFansUserMapper implements ValueMapper {

    private static final MineFansUserMapper instance = new MineFansUserMapper();

    private MineFansUserMapper() {

    }

    public static ValueMapper getInstance() {

        return instance;
    }

    @Override
    public Object call(Object response) {

        return MineFansActivity.wrapUser((PBWinUser) response);
    }
}
