/*
 * Holds a shared Wire instance and creates a new one if the field is null; parseMessage logs an
 * IOException and returns null instead of throwing.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;

public class WireHolder {
  private static Wire wire = new Wire();

  public static Wire getWire() {
    if (wire != null) {
      return wire;
    }
    wire = new Wire();
    return wire;
  }

  public static <M extends Message> M parseMessage(byte[] bytes, Class<M> messageType) {
    M result = null;
    try {
      result = getWire().parseFrom(bytes, messageType);
    } catch (IOException e) {
      Logger.logError(e, "failed to transform chat data:" + e);
    }
    return result;
  }
}
