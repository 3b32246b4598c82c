/*
 * One shared, stateless instance maps each PBWinUser to whatever MineFansActivity.wrapUser
 * returns.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import rx.functions.Func1;

public final class MineFansUserMapper implements Func1 {

    private static final MineFansUserMapper instance = new MineFansUserMapper();

    private MineFansUserMapper() {

    }

    public static Func1 getInstance() {

        return instance;
    }

    @Override
    public Object call(Object response) {

        // A value that is not a PBWinUser throws ClassCastException, while null passes the cast.
        return MineFansActivity.wrapUser((PBWinUser) response);
    }
}
