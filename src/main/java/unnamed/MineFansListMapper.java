/*
 * One shared, stateless instance maps each PBWinUserList to whatever MineFansActivity.wrapList
 * returns.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import com.braviro.bobo.protocol.user.PBWinUserList;
import rx.functions.Func1;

public final class MineFansListMapper implements Func1 {

    private static final MineFansListMapper instance = new MineFansListMapper();

    private MineFansListMapper() {

    }

    public static Func1 getInstance() {

        return instance;
    }

    @Override
    public Object call(Object list) {

        // A value that is not a PBWinUserList throws ClassCastException, while null passes the
        // cast to wrapList.
        return MineFansActivity.wrapList((PBWinUserList) list);
    }
}
