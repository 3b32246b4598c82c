/*
 * Pairs a push message with a boolean flag; both are public and can be changed after construction.
 */
package unnamed;

import com.braviro.bobo.protocol.push.PBPushMessage;

public class PushMessageWrapper {

    public PBPushMessage pushMessage;

    public boolean flag;

    public PushMessageWrapper(PBPushMessage pushMessage, boolean flag) {
        this.pushMessage = pushMessage;
        this.flag = flag;
    }
}
