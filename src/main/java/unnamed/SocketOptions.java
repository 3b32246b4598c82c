package unnamed;

import io.socket.client.IO;

/**
 * The chat socket's connection options (socket.io client defaults: reconnection on, both transports).
 */
public class SocketOptions extends IO.Options {
}
