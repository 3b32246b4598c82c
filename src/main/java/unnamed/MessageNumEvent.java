/*
 * AppEvent carrying an integer load type, mutable after construction and printed by toString.
 */
package unnamed;

public class MessageNumEvent implements AppEvent {

    public int loadType = 0;

    public MessageNumEvent(int loadType) {
        this.loadType = loadType;
    }

    @Override
    public String toString() {
        return "MessageNumEvent{" +
                "loadType=" + loadType +
                '}';
    }
}
