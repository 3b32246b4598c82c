package unnamed;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import com.braviro.bobo.protocol.user.PBWinUserList;

/**
 * Stateless mapper shared as one instance; the input must be a PBWinUserList, or
 * ClassCastException follows.
 */
public final class MineFansListMapper implements ValueMapper {

    private static final MineFansListMapper instance = new MineFansListMapper();

    private MineFansListMapper() {

    }

    public static ValueMapper getInstance() {

        return instance;
    }

    @Override
    public Object call(Object list) {

        return MineFansActivity.wrapList((PBWinUserList) list);
    }
}
