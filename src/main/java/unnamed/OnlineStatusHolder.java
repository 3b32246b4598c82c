/*
 * Keeps the socket online status as an integer in an AtomicInteger and posts a
 * SocketStatusChangedEvent on every update. isConnected counts any value at or above CONNECTED as
 * connected.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChatOnlineUserStatus;

import java.util.concurrent.atomic.AtomicInteger;

public class OnlineStatusHolder {
    private final AtomicInteger status = new AtomicInteger();

    public void updateStatus(PBGroupChatOnlineUserStatus toStatus) {
        status.set(toStatus.getValue());
        EventBus.post(new SocketStatusChangedEvent(toStatus.getValue()));
    }

    public boolean isConnected() {
        return status.get() >= PBGroupChatOnlineUserStatus.CONNECTED.getValue();
    }
}
