/*
 * AppEvent carrying a PBWinUser and a rank as a boxed Integer, which may be null.
 */
package unnamed;

import com.braviro.bobo.protocol.user.PBWinUser;

public class WinUserEvent implements AppEvent {

    public final PBWinUser winUser;
    public final Integer rank;

    public WinUserEvent(PBWinUser winUser,
                        Integer rank) {
        this.winUser = winUser;
        this.rank = rank;
    }
}
