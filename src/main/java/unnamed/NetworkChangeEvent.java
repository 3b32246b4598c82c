/*
 * Immutable pair of a connected flag and a NetworkType, both fixed at construction and only read
 * afterwards.
 */
package unnamed;

/**
 * Posted by NetworkReceiver on every connectivity change.
 */
public class NetworkChangeEvent {
    private final boolean connected;
    private final NetworkUtils.NetworkType type;

    /**
     * type is kept as given, with no check against null or against connected.
     */
    public NetworkChangeEvent(boolean connected, NetworkUtils.NetworkType type) {
        this.connected = connected;
        this.type = type;
    }

    public boolean isConnected() {
        return connected;
    }

    public NetworkUtils.NetworkType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "NetworkChangeEvent{connected=" + connected + ", type=" + type + "}";
    }
}
