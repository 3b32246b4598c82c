/*
 * Callback interface that receives an acknowledgement response together with the socket call it
 * answers.
 */
package unnamed;

public interface AckCallback {
    void onAck(AckResponse ackResponse, SocketCall socketCall);
}
