/*
 * AppEvent pairing a GiftEntity with a PBWinUser, both fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.user.PBWinUser;

public class GiftWinUserEvent implements AppEvent {

    public final GiftEntity gift;
    public final PBWinUser winUser;

    public GiftWinUserEvent(GiftEntity gift,
                            PBWinUser winUser) {
        this.gift = gift;
        this.winUser = winUser;
    }
}
