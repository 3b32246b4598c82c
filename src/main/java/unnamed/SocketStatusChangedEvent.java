/*
 * AppEvent carrying an integer socket status, mutable after creation and printed by toString.
 */
package unnamed;

public class SocketStatusChangedEvent implements AppEvent {
    public int status;

    public SocketStatusChangedEvent(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SocketStatusChangedEvent{" +
                "status=" + status +
                '}';
    }
}
