/*
 * Stores Wire protobuf messages as byte arrays in a LevelDbStore opened in the application context
 * under the given name. putProto serialises the message and writes it under the key, and getProto
 * reads the bytes back and parses them into the requested message class.
 */
package unnamed;

import com.braviro.commons.BaseApp;
import com.squareup.wire.Message;

abstract class ProtoDbStore extends LevelDbStore {
    ProtoDbStore(final String dbName) {
        super(BaseApp.me().getApplicationContext(), dbName);
    }

    public <M extends Message> void putProto(final String key, final M message) {
        // A null message or a null byte array is only logged, and nothing is written.
        if (message == null) {
            Logger.logWarn("put pb message but pb is null");
            return;
        }
        Logger.logDebug("<PutDB> key=%s, data=%s", key, message);
        final byte[] bytes = message.toByteArray();
        if (bytes == null) {
            Logger.logWarn("put pb message but pb to bytes is null");
            return;
        }
        putBytes(key, bytes);
    }

    public <T extends Message> T getProto(final String key, final Class<T> clazz) {
        T data = null;
        final byte[] bytes = getBytes(key);
        // A missing key or a parse failure both give null, so callers cannot tell those two cases
        // apart.
        if (bytes != null) {
            try {
                data = WireHolder.getWire().parseFrom(bytes, clazz);
                Logger.logDebug("<GetDB> key=%s, data=%s", key, data);
            }
            catch (Exception e) {
                Logger.logError(e, "<getPB> key=%s but catch exception=" + e, key);
            }
        }
        return data;
    }
}
